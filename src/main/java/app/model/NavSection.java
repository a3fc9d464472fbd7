/*
 * Bottom-navigation sections, each pairing a title string, an icon and the activity class that
 * shows that section.
 */
package app.model;

import android.content.Context;

import nl.snsbank.snsbankieren.R;

public enum NavSection
{
    OVERVIEW(R.string.nav_reader_title_text_overview, R.drawable.nav_icon_overview, MainActivity.class),
    TRANSFER(R.string.nav_reader_title_text_transfer, R.drawable.nav_icon_transfer, PaymentActivity3.class),
    MESSAGES(R.string.nav_reader_title_text_messages, R.drawable.nav_icon_messages, MessagesActivity.class),
    HELP(R.string.nav_reader_title_text_help, R.drawable.nav_icon_help, HelpActivity.class),
    SETTINGS(R.string.nav_reader_title_text_settings, R.drawable.nav_icon_settings, AccountActions.class);

    public int titleRes;
    public int iconRes;
    public Class<? extends BottomNavActivity> activityClass;

    NavSection(int titleRes, int iconRes, Class<? extends BottomNavActivity> activityClass)
    {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.activityClass = activityClass;
    }

    /**
     * Matches by comparing each section's localized title with the tab label, so the label must
     * equal that string's text in the current locale. The first match in declaration order wins,
     * and an unmatched label falls back to OVERVIEW.
     */
    public static NavSection fromTab(Context context, TabInfo tabInfo)
    {
        NavSection result = OVERVIEW;

        for (NavSection section : values())
        {
            String sectionTitle = context.getString(section.titleRes);
            if (sectionTitle.equals(tabInfo.label))
            {
                result = section;
                break;
            }
        }

        return result;
    }
}
