package app.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

/**
 * Wraps a base adapter to expand it with sections, a simple form of grouping
 * based on certain value of the items in an underlying adapter.
 *
 * @param <T> The type parameter for the items in the underlying adapter.
 * @param <P> The type parameter for the section identifier.
 * @param <H> The type parameter for the header view holder being used to
 *        implement the listener.
 * @param <F> The type parameter for the footer view holder being used to
 *        implement the listener.
 */
public abstract class SectionedAdapter<T, P, H, F> extends BaseAdapter
{
    /** Internal interface to determine a section for an underlying row. */
    public static interface Sectionizer<T, P>
    {
        /** Returns the section corresponding to <code>item</code>. */
        P getSection(T item);
    };

    /** Internal interface for displaying section headers and footers.  */
    public static interface SectionBinder<S, H, F>
    {
        /**
         * Binding the section to the header.
         */
        void bindHeader(S section, H holder);
        /**
         * Binding the section to the footer.
         */
        void bindFooter(S section, F holder);
    };

    /** The reference to the context from where this adapter is called. */
    private Context context;

    /** The listAdapter */
    private BaseAdapter adapter;

    /** The header layout. */
    private int headerLayout;

    /** The footer layout. */
    private int itemLayout;

    /** The listener.  */
    private SectionBinder<P, H, F> listener;

    /** The sectionizer that actually builds the sections. */
    private Sectionizer<T, P> sectionizer;

    /**
     * The sections to display, in the order in which they were found. Each
     * section holds the positions of its header and its footer.
     */
    private LinkedHashMap<P, ArrayList<Integer>> sections;

    /**
     * Constructs a sectioned adapter based on <code>adapter</code> that displays
     * sections according to <code>sectionizer</code>. The sections are built
     * right away and rebuilt on {@link #notifyDataSetChanged()}. Adding a binder
     * with {@link #setBinder(SectionBinder)} is not mandatory.
     *
     * @param context <tt>Context</tt> where the adapter is called from.
     * @param adapter The underlying base adapter.
     * @param sectionizer The section builder.
     * @see #setBinder(SectionBinder)
     *
     * @throws IllegalArgumentException if any argument is null.
     */
    public SectionedAdapter(
            final Context context,
            final BaseAdapter adapter,
            final Sectionizer<T, P> sectionizer)
    {
        // Sections are built here, so the adapter's data at construction decides the first layout.
        super();

        if (context == null)
        {
            throw new IllegalArgumentException("context cannot be null.");
        }

        if (adapter == null)
        {
            throw new IllegalArgumentException("listAdapter cannot be null.");
        }

        if (sectionizer == null)
        {
            throw new IllegalArgumentException("sectionizer cannot be null.");
        }

        this.context = context;
        this.adapter = adapter;
        this.headerLayout = 2131558613;
        this.itemLayout = 2131558608;
        this.sectionizer = sectionizer;
        // LinkedHashMap keeps sections in the order they were found, and the position arithmetic
        // depends on that order.
        this.sections = new LinkedHashMap<P, ArrayList<Integer>>();
        rebuildSections();
    }

    /**
     * Creates the holder for the header. This is only called when creating a
     * new view, so the data may not be bound.
     */
    protected abstract H createHeaderHolder(View view);

    /**
     * Creates the holder for the footer. This is only called when creating a
     * new view, so the data may not be bound.
     */
    protected abstract F createFooterHolder(View view);

    /**
     * Sets the list binder for this adapter to bind the view holders.
     *
     * @param binder The list binder.
     */
    public final void setBinder(final SectionBinder<P, H, F> binder)
    {
        this.listener = binder;
    }

    @Override
    public int getCount()
    {
        // Each section adds a header row and a footer row. Five items in two sections give 5 + 4 =
        // 9 rows.
        int count = adapter.getCount();

        for (ArrayList<Integer> positions : sections.values())
        {
            count += positions.size();
        }

        return count;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        View row = convertView;

        final int type = getItemViewType(position);
        H header = null;
        F footer = null;

        // Create a view according to the row type.
        // 0 = header, 1 = footer, anything else = a row of the underlying adapter.
        switch (type)
        {
            // Types 0 and 1 are header and footer. Underlying types are shifted by 2, which is why
            // getViewTypeCount adds 2.
            case 0 :
                // You need a header.
                if (convertView == null)
                {
                    row = android.view.View.inflate(context, headerLayout, null);
                    header = createHeaderHolder(row);

                    row.setTag(header);
                }
                else
                {
                    // A reused view carries the holder set when it was inflated. The list hands
                    // back only views of the same type.
                    header = (H) convertView.getTag();
                }

                break;

            case 1 :
                // You need a footer.
                if (convertView == null)
                {
                    row = android.view.View.inflate(context, itemLayout, null);
                    footer = createFooterHolder(row);
                    row.setTag(footer);
                }
                else
                {
                    footer = (F) convertView.getTag();
                }

                break;

            default :
                // Dispatch to the original adapter.
                row = adapter.getView(toAdapterPosition(position), convertView, parent);
        }

        // Binding runs only when a binder was set, since setting one is optional.
        if (header != null && listener != null)
        {
            final P section = sectionAt(position);
            listener.bindHeader(section, header);
        }

        if (footer != null && listener != null)
        {
            final P section = sectionAt(position);
            listener.bindFooter(section, footer);
        }

        return row;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        // Any section adds disabled header and footer rows, so not all items are enabled.
        return adapter.areAllItemsEnabled() && sections.size() == 0;
    }

    @Override
    public int getItemViewType(final int position)
    {
        final int adapterPosition = toAdapterPosition(position);

        for (ArrayList<Integer> positions : sections.values())
        {
            // In a section's list, index 0 is the header position and index 1 is the footer
            // position.
            int index = positions.indexOf((Integer) position);
            if (index == 0)
            {
                return 0;
            }

            if (index == 1)
            {
                return 1;
            }
        }

        return adapter.getItemViewType(adapterPosition) + 2;
    }

    @Override
    public int getViewTypeCount()
    {
        return adapter.getViewTypeCount() + 2;
    }

    @Override
    public boolean isEnabled(final int position)
    {
        for (ArrayList<Integer> positions : sections.values())
        {
            // Headers and footers cannot be selected.
            if (positions.contains((Integer) position))
            {
                return false;
            }
        }

        return adapter.isEnabled(toAdapterPosition(position));
    }

    @Override
    public Object getItem(final int position)
    {
        return adapter.getItem(toAdapterPosition(position));
    }

    @Override
    public long getItemId(final int position)
    {
        return adapter.getItemId(toAdapterPosition(position));
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The underlying adapter is notified first so that rebuildSections reads its new data. The
        // list's observers are notified last, when counts and positions are current.
        adapter.notifyDataSetChanged();

        rebuildSections();
        super.notifyDataSetChanged();
    }

    /**
     * Subtracts every header and footer lying before the list position. For items a, a, b the list
     * is hA 0, a 1, a 2, fA 3, hB 4, b 5, fB 6. Position 5 has three markers before it (0, 3, 4)
     * and maps to item 2.
     */
    private int toAdapterPosition(final int position)
    {
        int viewType = 0x0;

        final Iterator<Entry<P, ArrayList<Integer>>> entryIterator = sections.entrySet()
                .iterator();
        while (entryIterator.hasNext())
        {
            final Entry<P, ArrayList<Integer>> entryToIterate = entryIterator.next();
            Iterator<Integer> iterator = entryToIterate.getValue().iterator();

            // Count every header and footer before the position.
            while (iterator.hasNext())
            {
                if (iterator.next() < position)
                {
                    ++viewType;
                }
            }
        }

        return position - viewType;
    }

    /**
     * (Re)build the sections after {@code adapter} has changed its data.
     */
    private void rebuildSections()
    {
        // An empty adapter leaves no sections, so getCount is 0 and no footer is added.
        final int adapterSize = adapter.getCount();

        // Reset all sections.
        sections.clear();

        P section = null;
        int sectionCount = 0;

        for (int i = 0; i < adapterSize; ++i)
        {
            @SuppressWarnings("unchecked")
            final P account = sectionizer.getSection((T) adapter.getItem(i));

            // Items must arrive grouped by section. A section seen earlier gets no new header, and
            // its later item lies inside whichever section is current.
            if (!sections.containsKey(account))
            {
                // Add footer to the previous section
                if (sections.size() > 0)
                {
                    // The size check skips this for the first item, while section is still null.
                    // The footer goes at the list position where the new section starts, before
                    // its header.
                    sections.get(section).add(i + sectionCount);
                    ++sectionCount;
                }

                // Start building new section by adding the header
                ArrayList<Integer> sectionItems = new ArrayList<Integer>();
                // Positions count the items so far plus every header and footer already placed.
                sectionItems.add(i + sectionCount); // the header

                sections.put(account, sectionItems);
                section = account;

                ++sectionCount;
            }
        }

        // Add the last footer.
        if (!sections.isEmpty())
        {
            // The last footer comes after all items and all markers. For a, a, b this is 3 + 3 =
            // 6.
            sections.get(section).add(adapterSize + sectionCount);
        }
    }

    private P sectionAt(final int position)
    {
        Iterator<Entry<P, ArrayList<Integer>>> entryIterator = sections.entrySet().iterator();
        while (entryIterator.hasNext())
        {
            final Entry<P, ArrayList<Integer>> entryToIterate = entryIterator.next();
            Iterator<Integer> iterator = entryToIterate.getValue().iterator();

            while (iterator.hasNext())
            {
                final Integer integerToTest = iterator.next();
                // The Integer is unboxed, so positions compare by value.
                if (integerToTest == position)
                {
                    return entryToIterate.getKey();
                }
            }
        }

        // Positions that are no header or footer have no section.
        return null;
    }
}
