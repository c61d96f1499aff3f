package com.cysano.common.ad;

/**
 * Extra settings of an ad placement; the banner needs none beyond its AdConfig.
 */
public class AdParams {
}
