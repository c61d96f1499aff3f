/*
 * Replacement for the explosion effect library, which no registry here serves: an overlay over an
 * activity on which the picture of an exploded view breaks into pieces that fly apart and fade.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Overlays the activity's content, and each explode call draws a copy of the view cut into a 6 by
 * 6 grid. The pieces drift by random offsets of up to the view's larger side either way and fade
 * out over one second. Unlike the library, the exploded view itself is left as it was rather than
 * shaken and shrunk away.
 */
public class ExplosionField extends View {

    private static final int PIECES = 6;
    private static final long DURATION = 1000;

    private final List<Explosion> explosions = new ArrayList<Explosion>();
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        int[] viewAt = new int[2];
        int[] fieldAt = new int[2];
        view.getLocationInWindow(viewAt);
        getLocationInWindow(fieldAt);
        final Explosion explosion = new Explosion(picture, viewAt[0] - fieldAt[0], viewAt[1] - fieldAt[1]);
        explosions.add(explosion);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                explosion.progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                explosions.remove(explosion);
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Explosion explosion : explosions) {
            explosion.draw(canvas);
        }
    }

    private class Explosion {
        final Bitmap picture;
        final int left;
        final int top;
        final float[] speeds = new float[PIECES * PIECES * 2];
        float progress;

        Explosion(Bitmap picture, int left, int top) {
            this.picture = picture;
            this.left = left;
            this.top = top;
            float reach = Math.max(picture.getWidth(), picture.getHeight()) * 2;
            for (int i = 0; i < speeds.length; i++) {
                speeds[i] = (random.nextFloat() - 0.5f) * reach;
            }
        }

        void draw(Canvas canvas) {
            int pieceWidth = picture.getWidth() / PIECES;
            int pieceHeight = picture.getHeight() / PIECES;
            paint.setAlpha((int) (255 * (1 - progress)));
            for (int row = 0; row < PIECES; row++) {
                for (int column = 0; column < PIECES; column++) {
                    int piece = (row * PIECES + column) * 2;
                    Rect from = new Rect(column * pieceWidth, row * pieceHeight,
                            (column + 1) * pieceWidth, (row + 1) * pieceHeight);
                    Rect to = new Rect(from);
                    to.offset(left + (int) (speeds[piece] * progress), top + (int) (speeds[piece + 1] * progress));
                    canvas.drawBitmap(picture, from, to, paint);
                }
            }
        }
    }
}
