package app.model;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

// A pager's fragment adapter: read() is the page count, ComponentActivity$2(index) the page at index.
public abstract class SecureRandom extends FragmentStateAdapter {
    protected SecureRandom(Comparable fragment) {
        super(fragment);
    }

    public abstract int read();

    public abstract Comparable ComponentActivity$2(int index);

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return ComponentActivity$2(position);
    }

    @Override
    public final int getItemCount() {
        return read();
    }
}
