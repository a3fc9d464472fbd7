package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Page 0 is an intro layout, page 1 an instruction layout, and later pages take their images and
 * texts from pageResources.
 */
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
        // The count is one more than the number of pageResources entries because page 0 has no
        // entry. Entry k feeds page k + 1.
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
    public final boolean write(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(ViewGroup viewGroup, int i) {
        View inflate;
        // Each flag shifts the index by one. With both flags set, position 0 shows the page for
        // index 2, which uses pageResources[1].
        if (this.hasLeadingPage) {
            i++;
        }
        if (this.hasTrailingPage) {
            i++;
        }
        if (i == 0) {
            inflate = LayoutInflater.from(this.context).inflate(2131558802, viewGroup, false);
        } else if (i != 1) {
            inflate = LayoutInflater.from(this.context).inflate(2131558799, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(nl.snsbank.snsbankieren.R.id.welcomeImageView);
            TextView textView = (TextView) inflate.findViewById(nl.snsbank.snsbankieren.R.id.welcomeHeaderTextView);
            TextView textView2 = (TextView) inflate.findViewById(nl.snsbank.snsbankieren.R.id.welcomeTextView);
            // Entry layout: [0] is the drawable, [1] the header string and [2] the body string.
            // The instruction page uses only [1] and [2].
            int[] iArr = this.pageResources[i - 1];
            imageView.setImageDrawable(BaseDexClassLoader.IconCompatParcelizer(this.context, iArr[0]));
            textView.setText(this.context.getResources().getString(iArr[1]));
            textView2.setText(this.context.getResources().getString(iArr[2]));
        } else {
            inflate = LayoutInflater.from(this.context).inflate(2131558801, viewGroup, false);
            TextView textView3 = (TextView) inflate.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView);
            TextView textView4 = (TextView) inflate.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction2_textView);
            int[] iArr2 = this.pageResources[i - 1];
            textView3.setText(this.context.getResources().getString(iArr2[1]));
            textView4.setText(this.context.getResources().getString(iArr2[2]));
        }
        // The added view itself is returned as the page object, and the removal method expects
        // that same view back.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final void ComponentActivity$2(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
