/*
 * Builds a tutorial pager: each TutorialSlide from the arguments becomes a TutorialSlideFragment
 * carrying its four resource ids, a ViewPager2 adapter shows those fragments, and a row of
 * indicator images, one per slide, is kept in step with the current page by PageChangeListener
 * calling updateIndicators.
 */
package app.model

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import nl.snsbank.snsbankieren.R

class TutorialFragment : BaseFragment() {
    class PageChangeListener(private val fragment: TutorialFragment) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateIndicators(fragment, position)
        }
    }

    override fun getLayoutRes() = 2131558592

    override fun getTitleRes() = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // A missing slide list fails at once with the exception from BundleArgs.missingArgument
        // rather than showing an empty pager.
        val slides = args.getParcelableArrayList<TutorialSlide>("EXTRA_TUTORIAL_SLIDES")
                ?: throw BundleArgs.missingArgument(args, "EXTRA_TUTORIAL_SLIDES")

        val fragments = arrayListOf<TutorialSlideFragment>()

        for (slide in slides) {
            val slideBundle = Bundle()
            slideBundle.putInt("EXTRA_TUTORIAL_ICON", slide.imageId)
            slideBundle.putInt("EXTRA_TUTORIAL_TITLE", slide.titleId)
            slideBundle.putInt("EXTRA_TUTORIAL_DESCRIPTION", slide.descriptionId)
            slideBundle.putInt("EXTRA_TUTORIAL_SCREEN_RESOURCE", slide.screenResourceId)

            // Slides keep their list order, so fragment i is page i and lines up with indicator i
            // added below.
            fragments.add(TutorialSlideFragment().apply { 
                arguments = slideBundle 
            })
        }

        val adapter = ComparableRandom(this, fragments)
        val viewPager = this.view!!.findViewById<ViewPager2>(R.id.tutorialViewPager)!!
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(PageChangeListener(this))

        // Add the indicators to the view
        for (i in fragments.indices) {
            val indicator = ImageView(requireActivity())
            // getDimension returns pixels as a float, truncated here by toInt; without a context
            // the indicator simply gets no padding.
            val padding = context?.resources?.getDimension(2131165446)?.toInt()
            if (padding != null) {
                indicator.setPadding(padding, padding, padding, padding)
            }

            // Only the first indicator starts with the current-page image, matching the pager's
            // initial page 0.
            if (i == 0) {
                indicator.setImageResource(2131231363)
            } else {
                indicator.setImageResource(2131231362)
            }

            this.view!!.findViewById<LinearLayout>(R.id.tutorialViewPagerIndicator)!!.addView(indicator)
        }
    }

    companion object {
        @JvmStatic
        fun updateIndicators(fragment: TutorialFragment, position: Int) {
            // Returns early once the fragment is being removed, so a page callback arriving during
            // removal does not touch its views.
            if (fragment.isRemoving) {
                return
            }
            val indicatorLayout = fragment.view!!.findViewById<LinearLayout>(R.id.tutorialViewPagerIndicator)!!
            val count = indicatorLayout.childCount
            // Exactly one indicator, the one at position, gets the current-page image; if position
            // lies outside 0 until count, every indicator shows the other image.
            for (i in 0 until count) {
                val imageView = indicatorLayout.getChildAt(i) as ImageView
                if (i == position) {
                    imageView.setImageResource(2131231363)
                } else {
                    imageView.setImageResource(2131231362)
                }
            }
            indicatorLayout.invalidate()
        }
    }

}
