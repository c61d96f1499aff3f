/*
 * Checks the shop screen end to end under Robolectric, and two of its list helpers on their own.
 * The full-screen test reads the expected texts and links from the shop's private arrays by
 * reflection. It follows the banner's timed switch on the simulated clock, compares the tabs with
 * the pager titles, and binds every row of the first category's list. It also taps the banner, a
 * header and a product to check the ACTION_VIEW intent each one starts. The other two tests build
 * a grouped grid and a spacing decoration directly and check span sizes and per-edge offsets. The
 * Picasso singleton is replaced before each test and cleared after it, so picture loading stays
 * offline.
 */
package priveren.netpowerapp.com.playcat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lixiangdong.cattoy.R;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priveren.netpowerapp.com.playcat.adapter.ItemAdapter;
import priveren.netpowerapp.com.playcat.model.CatData;
import priveren.netpowerapp.com.playcat.model.ProductItem;
import priveren.netpowerapp.com.playcat.ui.CatGridFragment;
import priveren.netpowerapp.com.playcat.ui.GridSpacingItemDecoration;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * The instance installed as Picasso's singleton for the current test.
     */
    private Picasso picasso;

    static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The product pictures are remote; Picasso gets a downloader that answers every picture with a
     * blank bitmap, so nothing leaves this machine. Picasso keeps one instance per class loader,
     * which Robolectric shares between tests, so the previous one is cleared first.
     */
    @Before
    public void offlinePictures() throws Exception {
        // Clears first because Picasso refuses to set a singleton while one already exists.
        clearPicasso();
        picasso = new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) {
                        // Every request, whatever its URI, gets the same 1 by 1 bitmap, reported
                        // as not coming from cache.
                        return new Response(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), false);
                    }

                    @Override
                    public void shutdown() {
                    }
                })
                .build();
        Picasso.setSingletonInstance(picasso);
    }

    @After
    public void stopPictures() throws Exception {
        // Clearing again after the test keeps this test's Picasso out of the next one.
        clearPicasso();
    }

    private static void clearPicasso() throws Exception {
        // Resets Picasso's private static singleton field by reflection, then shuts down the
        // instance it held; when no instance was set yet, the shutdown is skipped.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso old = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (old != null) {
            old.shutdown();
        }
    }

    /** The shop's own source arrays (private, with no accessor), as the expected values. */
    private static String[] array(StoreActivity store, String name) throws Exception {
        // Throws NoSuchFieldException if the shop has no field of that name; a field that is not a
        // String array fails at the cast.
        Field field = StoreActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String[]) field.get(store);
    }

    private static RecyclerView shownList(StoreActivity store) {
        for (Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            // The pager can hold fragments for pages beside the shown one, so the shown fragment
            // is picked by its user-visible hint.
            if (fragment instanceof CatGridFragment && fragment.getUserVisibleHint()) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test when no grid fragment is marked visible.
        throw new AssertionError("no shown CatGridFragment");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** FlyBanner shows its pictures in the ImageView it holds. */
    private static int shownPicture(ViewGroup banner) {
        // Child 0 of the banner is taken as the ImageView; its drawable's resource id tells which
        // picture it was built from.
        return shadowOf(((ImageView) banner.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static Intent tapAndGetIntent(StoreActivity store, View view) {
        view.performClick();
        idle();
        // Consumes the next started intent, so each tap is checked against its own intent and
        // callers only compare the link data.
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void shopListsFirstCategoryAndOpensLinks() throws Exception {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // Runs the tasks setup() posted before any view is read.
        idle();

        ViewGroup banner = (ViewGroup) store.findViewById(R.id.store_ad_banner);
        assertEquals(R.drawable.market_banner1, shownPicture(banner));
        // The first banner picture opens the first banner link.
        assertEquals(array(store, "bannerLinks")[0], tapAndGetIntent(store, banner).getDataString());
        // The banner's timer starts when it is attached, a few simulated ms before setup() returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(R.drawable.market_banner1, shownPicture(banner));
        // The first picture is still shown after 2500 ms, and the next 500 ms crosses the switch.
        // The switch therefore comes between 2500 and 3000 ms after the timer started, and the
        // second picture then opens the second link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.drawable.market_banner2, shownPicture(banner));
        assertEquals(array(store, "bannerLinks")[1], tapAndGetIntent(store, banner).getDataString());

        ViewPager pager = (ViewPager) store.findViewById(R.id.pager);
        // The tab strip's first child is the row that holds one view per tab.
        LinearLayout tabRow = (LinearLayout) ((ViewGroup) store.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, tabRow.getChildCount());
        for (int i = 0; i < 5; i++) {
            // Each tab's text must equal the pager's title at the same index.
            assertEquals(pager.getAdapter().getPageTitle(i).toString(), ((TextView) tabRow.getChildAt(i)).getText().toString());
        }
        assertEquals(0, pager.getCurrentItem());

        RecyclerView list = shownList(store);
        RecyclerView.Adapter<BaseViewHolder> adapter = (ItemAdapter) list.getAdapter();
        // Eleven items: one header followed by the ten products of the first category.
        assertEquals(11, adapter.getItemCount());
        // Holders are created and bound by hand, so every position is checked whatever the list
        // has laid out.
        BaseViewHolder header = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        assertEquals(array(store, "hotLabels")[0], text(header.itemView, R.id.tvHot));
        assertEquals(array(store, "moreLabels")[0], text(header.itemView, R.id.tvMore));
        String[] names = array(store, "foodNames");
        String[] prices = array(store, "foodPrices");
        for (int i = 0; i < 10; i++) {
            // Product i sits at adapter position i + 1, right after the header.
            BaseViewHolder product = adapter.createViewHolder(list, adapter.getItemViewType(i + 1));
            adapter.bindViewHolder(product, i + 1);
            assertEquals(names[i], text(product.itemView, R.id.tvName));
            assertEquals(prices[i], text(product.itemView, R.id.tvPrice));
        }

        // These taps go to views the list laid out itself, so the click handlers from its own
        // binding run; position 2 is the second product, names[1].
        View shownHeader = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(array(store, "categoryLinks")[0], tapAndGetIntent(store, shownHeader).getDataString());
        View shownSecondProduct = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(names[1], text(shownSecondProduct, R.id.tvName));
        assertEquals(array(store, "foodLinks")[1], tapAndGetIntent(store, shownSecondProduct).getDataString());

        // Back finishes the shop.
        store.findViewById(R.id.back).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void groupedGridGivesHeaderTheRowAndEachProductOneColumn() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ProductItem> items = new ArrayList<>();
        // Three products under one header give adapter positions 0 to 3.
        for (int i = 0; i < 3; i++) {
            items.add(new ProductItem("link" + i, "image" + i, "name" + i, "price" + i));
        }
        ItemAdapter adapter = new ItemAdapter(context, new CatData("more", "category", "hot", items));
        GridLayoutManager grid = new GroupedGridLayoutManager(context, 2, adapter);
        assertEquals(2, grid.getSpanCount());
        // With two spans, the header at position 0 takes both and fills a whole row.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        for (int position = 1; position <= 3; position++) {
            // Each product takes one span, so two products share a row.
            assertEquals(1, grid.getSpanSizeLookup().getSpanSize(position));
        }
    }

    @Test
    public void spacingPadsOuterEdgesFullyAndSplitsTheGutter() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        list.setLayoutManager(grid);
        // Two columns, spacing 5, with the outer edges included.
        list.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                // Cells are 50 high in a list 1000 high, so all six fit and are laid out.
                cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // Measured and laid out by hand at 200 by 1000, with no window attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 1000);

        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            View cell = list.getChildAt(i);
            // The adapter position, not the child index, decides the column; with a span size of
            // one everywhere, even positions sit in the left column.
            int position = list.getChildAdapterPosition(cell);
            boolean leftColumn = position % 2 == 0;
            String at = "position " + position;
            // The outer side of each column gets the full 5, and the odd gutter of 5 splits
            // unevenly. The left column gets 5 left and 2 right, the right column 3 left and 5
            // right, so 2 + 3 fill the gap between them.
            assertEquals(at, leftColumn ? 5 : 3, grid.getLeftDecorationWidth(cell));
            assertEquals(at, leftColumn ? 2 : 5, grid.getRightDecorationWidth(cell));
            // Only the first row, positions 0 and 1, gets a top offset; every cell gets 5 at the
            // bottom, which also spaces the rows apart.
            assertEquals(at, position < 2 ? 5 : 0, grid.getTopDecorationHeight(cell));
            assertEquals(at, 5, grid.getBottomDecorationHeight(cell));
        }
    }
}
