/*
 * Builds welcome pages from a table of resource ids, where each row holds an image, a header
 * string and a body string. The count is the table length plus one. Position 0 is a fixed layout
 * with no row, and any position p of 1 or more reads row p-1. The hasLeadingPage and
 * hasTrailingPage flags each raise the requested position by one before the layout is chosen. Each
 * page view is added to the container and returned as its own key, and is later removed by view.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class WelcomePagerAdapter extends ProtectionDomain {
    private Context context;
    public boolean hasLeadingPage;
    public boolean hasTrailingPage = false;
    private int[][] pageResources;
    public int pageCount;

    public WelcomePagerAdapter(Context context, int[][] iArr) {
        this.context = context;
        this.pageResources = iArr;
        this.pageCount = iArr.length;
        // One is added for the data-free first page. For example, a table of 3 rows gives 4 pages.
        this.pageCount++;
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return -2;
    }

    @Override
    public final int write() {
        return this.pageCount;
    }

    @Override
    public final boolean write(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(ViewGroup viewGroup, int position) {
        View page;
        // Each flag that is set shifts the position up by one. For example, with both set, request
        // 0 becomes 2 and shows the regular page for row 1.
        if (this.hasLeadingPage) {
            position++;
        }
        if (this.hasTrailingPage) {
            position++;
        }
        // Position 0 only inflates a fixed layout and reads no row.
        if (position == 0) {
            page = LayoutInflater.from(this.context).inflate(2131558802, viewGroup, false);
        } else if (position != 1) {
            page = LayoutInflater.from(this.context).inflate(2131558799, viewGroup, false);
            ImageView imageView = (ImageView) page.findViewById(nl.snsbank.snsbankieren.R.id.welcomeImageView);
            TextView headerView = (TextView) page.findViewById(nl.snsbank.snsbankieren.R.id.welcomeHeaderTextView);
            TextView bodyView = (TextView) page.findViewById(nl.snsbank.snsbankieren.R.id.welcomeTextView);
            // Regular pages read all three ids of row position-1: image, header and body.
            int[] pageResource = this.pageResources[position - 1];
            imageView.setImageDrawable(BaseDexClassLoader.IconCompatParcelizer(this.context, pageResource[0]));
            headerView.setText(this.context.getResources().getString(pageResource[1]));
            bodyView.setText(this.context.getResources().getString(pageResource[2]));
        } else {
            // Position 1 is the instruction page. It uses the header and body ids from row 0 and
            // ignores that row's image id.
            page = LayoutInflater.from(this.context).inflate(2131558801, viewGroup, false);
            TextView instructionView = (TextView) page.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView);
            TextView secondInstructionView = (TextView) page.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction2_textView);
            int[] pageResource = this.pageResources[position - 1];
            instructionView.setText(this.context.getResources().getString(pageResource[1]));
            secondInstructionView.setText(this.context.getResources().getString(pageResource[2]));
        }
        // The returned key is the view itself, which is why the view/object check above is plain
        // equality.
        viewGroup.addView(page);
        return page;
    }

    @Override
    public final void ComponentActivity$2(ViewGroup viewGroup, int position, Object object) {
        // The object is the view that was added at creation, so removing it undoes that step.
        viewGroup.removeView((View) object);
    }
}
