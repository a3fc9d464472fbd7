/*
 * Declares adding, removing and creating entries; create builds an Entry from an Entry.Spec.
 */
package app.model;

public
        interface EntryManager
{
    void
        add
    (
            final Entry

                    settingsItem
    );

    void
        remove
    (
            final Entry

                    settingsItem
    );

    Entry
            create
    (
            final Entry.Spec

                    activity
    );
}
