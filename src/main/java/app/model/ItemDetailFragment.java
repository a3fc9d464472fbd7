package app.model;

import android.os.Bundle;

/**
 * Detail screen of a settings item; its rows ask the host to open the screens below it.
 */
public final class ItemDetailFragment extends BaseFragment {

    public interface Callback {
        void onItemRequested();

        void onSafeScreenRequested();

        void onSupportSettingsRequested();

        void onListScreenRequested();

        void onAccountDataRequested(boolean isWorkspaceEmpty);
    }

    public static BaseFragment newInstance(int type, int id, String title, String value) {
        ItemDetailFragment fragment = new ItemDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_TYPE", type);
        arguments.putInt("EXTRA_ID", id);
        arguments.putString("EXTRA_TITLE", title);
        arguments.putString("EXTRA_VALUE", value);
        fragment.setArguments(arguments);
        return fragment;
    }
}
