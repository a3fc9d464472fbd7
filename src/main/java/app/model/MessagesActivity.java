package app.model;

import android.os.Bundle;

import nl.snsbank.snsbankieren.R;

/**
 * The MESSAGES tab: the inbox list, the archive from its menu and, on top of either, the pager
 * over the messages of the chosen folder.
 */
public class MessagesActivity extends BottomNavActivity
        implements MessageFolderFragment.FolderActionListener, MessagePagerFragment.ActionBar {
    private static final String FOLDER_TAG = "MESSAGE_FOLDER";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            replaceFragment(MessageFolderFragment.newInstance(FolderType.INBOX), FOLDER_TAG);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public NavSection getCurrentTabId() {
        return NavSection.MESSAGES;
    }

    @Override
    public void onItemSelected(int position, boolean moreAvailable, FolderType folder) {
        openScreen(MessagePagerFragment.IconCompatParcelizer(position, moreAvailable, folder));
    }

    @Override
    public void onArchiveSelected() {
        showFragment(MessageFolderFragment.newInstance(FolderType.ARCHIVE), FOLDER_TAG);
    }

    // The pager moved to another message: the folder list below follows it.
    @Override
    public void read(int position) {
        MessageFolderFragment folder = (MessageFolderFragment) getSupportFragmentManager().findFragmentByTag(FOLDER_TAG);
        if (folder != null) {
            folder.scrollToPosition(position);
        }
    }
}
