/*
 * Shows a swipeable welcome carousel whose pages come from three parallel resource arrays of
 * images, titles and descriptions, with a row of dots marking the current page. onViewCreated
 * copies the resource ids into one row per page and hands them to the pager adapter. It also
 * builds one dot per row and registers a listener that moves the active dot when a page is
 * selected. onAttach requires the hosting context to implement CarouselHost, and onDestroyView
 * removes the page listeners again.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;


import nl.snsbank.snsbankieren.R;

public final class CarouselFragment extends BaseFragment{

    CarouselHost host;

    private PagingView pagingView;

    private LinearLayout indicatorLayout;

    public CarouselFragment(){

    }

    public static CarouselFragment newInstance(){
        return new CarouselFragment();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // The cast throws ClassCastException when the context does not implement CarouselHost, so
        // every host activity must implement it.
        host = (CarouselHost)context;
    }

    @Override
    public int getLayoutRes(){
        return R.layout.fragment_carousel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        pagingView = view.findViewById(R.id.carrouselViewPager);
        indicatorLayout = view.findViewById(R.id.carrouselViewPagerIndicator);

        final TypedArray images = requireResources().obtainTypedArray(2130903059);
        final TypedArray titles = requireResources().obtainTypedArray(2130903058);
        final TypedArray descriptions = requireResources().obtainTypedArray(2130903060);

        // The image array sets the page count. The title and description arrays are read at the
        // same indexes, and -1 is stored for any entry that is not a resource.
        int carouselFrameCount = images.length();

        // Each row holds the image, title and description ids in columns 0, 1 and 2.
        int[][] data = new int[carouselFrameCount][3];
        for(int i = 0; i < data.length; i++){
            data[i][0] = images.getResourceId(i, -1);
            data[i][1] = titles.getResourceId(i, -1);
            data[i][2] = descriptions.getResourceId(i, -1);
        }

        // The ids are copied out first because a recycled TypedArray must not be read again.
        images.recycle();
        titles.recycle();
        descriptions.recycle();

        final WelcomePagerAdapter2 adapter = new WelcomePagerAdapter2(requireContext(), data);

        // one indicator dot per page, the first one active
        for(int i = 0; i < data.length; ++i){
            ImageView dot = new ImageView(requireContext());
            // setPadding takes pixels, so the dot spacing does not scale with screen density.
            dot.setPadding(8, 8, 8, 8);
            if(i == 0){
                dot.setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.active_pagination_dot));
            }else{
                dot.setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.inactive_pagination_dot));
            }
            indicatorLayout.addView(dot);
        }
        indicatorLayout.setVisibility(View.VISIBLE);

        pagingView.setPagingEnabled(true);
        pagingView.setAdapter(adapter);
        ViewPager.OnPageChangeListener onPageChanged = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips the update once the view has been destroyed, when the dots no longer
                // belong to a live layout.
                if (getView() != null) {
                    // Example: with three pages, selecting position 2 gives the third dot the
                    // active drawable and resets the first two to inactive.
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
                        if (i == position) {
                            dot.setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.active_pagination_dot));
                        } else {
                            dot.setImageDrawable(DrawableLoader.getDrawable(requireContext(), R.drawable.inactive_pagination_dot));
                        }
                    }
                    indicatorLayout.invalidate();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pagingView.addOnPageChangeListener(onPageChanged);
        final Button button = view.findViewById(R.id.action_open);
        button.setOnClickListener(new TitleClickListener2(this));

    }

    @Override
    public void onStart(){
        super.onStart();

        setToolbarTitle(2131887235);
    }

    @Override
    public void onDestroyView(){
        // Clearing the listeners stops the pager from calling into this fragment after its view is
        // torn down.
        pagingView.clearOnPageChangeListeners();
        super.onDestroyView();
    }

    @Override
    public int getTitleRes(){
        return R.string.tr_af_carousel_title;
    }

    public interface CarouselHost{
        void onCarouselLoaded();
    }
}
