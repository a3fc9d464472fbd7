/*
 * Builds welcome pages from a table of resource ids, one page per row of layouts. The page count
 * is taken from layouts.length at construction. RemoteActionCompatParcelizer(ViewGroup, int)
 * inflates a page, fills its image and two texts from that row, and adds it to the container;
 * ComponentActivity$2 removes the same view. write(View, Object) matches a view to its page object
 * by equality, which holds because that object is the view itself.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class WelcomePagerAdapter2 extends ProtectionDomain {
    private android.content.Context context;
    /**
     * Each inner array needs at least three ids: index 0 an image, 1 the header string, 2 the body
     * string. A shorter row throws ArrayIndexOutOfBoundsException when its page is built.
     */
    private int[][] layouts;
    private int count;

    public WelcomePagerAdapter2(android.content.Context context, int[][] layouts) {
        this.context = context;
        this.layouts = layouts;
        // The count is cached once; later writes into layouts change page content but not the page
        // count.
        this.count = layouts.length;
    }

    @Override
    public final int write() {
        return count;
    }

    @Override
    public final Object RemoteActionCompatParcelizer(android.view.ViewGroup viewGroup, int position) {
        android.view.LayoutInflater from = android.view.LayoutInflater.from(context);
        android.view.View view = from.inflate(2131558788, viewGroup, false);
        android.widget.ImageView imageView = (android.widget.ImageView) view.findViewById(R.id.welcomeImageView);
        android.widget.TextView textView = (android.widget.TextView) view.findViewById(R.id.welcomeHeaderTextView);
        android.widget.TextView textView2 = (android.widget.TextView) view.findViewById(R.id.welcomeTextView);

        // Hide the image on short screens
        android.util.DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Screen height in dp is heightPixels / density: 1184 px at density 2.0 gives 592 dp and
        // keeps the image. Anything shorter hides it and gives the text block a 16 px
        // top margin instead.
        if (displayMetrics.heightPixels / displayMetrics.density < 592.0f) {
            imageView.setVisibility(android.view.View.GONE);
            android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) view.findViewById(R.id.llayout);
            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 16, 0, 0);
            linearLayout.setLayoutParams(layoutParams);
        }
        // position indexes layouts directly, so it must be below count.
        int[] page = this.layouts[position];
        // The image is still set when it was hidden above, so a page keeps its drawable either
        // way.
        imageView.setImageDrawable(BaseDexClassLoader.IconCompatParcelizer(context, page[0]));
        textView.setText(this.context.getResources().getString(page[1]));
        textView2.setText(this.context.getResources().getString(page[2]));
        // The page adds itself to the container and returns the same view as its key, so
        // ComponentActivity$2 can cast the key back to View and remove it.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final boolean write(android.view.View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final void ComponentActivity$2(android.view.ViewGroup viewGroup, int position, Object object) {
        // object must be a view returned by RemoteActionCompatParcelizer, or the cast fails.
        viewGroup.removeView((android.view.View) object);
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return -2;
    }
}
