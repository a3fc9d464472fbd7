/*
 * Expandable row, built on ExpandableRadioButton, that lists transaction details in six InfoRow
 * children. The constructors look up the rows once; setDescriptionSummary then fills them,
 * collapsing the content and hiding each row that has no data. When a ScrollView is given,
 * expanding the row posts a scroll of that ScrollView towards the content.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import nl.snsbank.snsbankieren.R;

public final class TransactionDescView extends ExpandableRadioButton {
	
	private InfoRow sepaReference;
	private InfoRow reference;
	private InfoRow mandateId;
	private InfoRow creditorId;
	private InfoRow bic;
	private InfoRow description;

	public TransactionDescView(Context context) {
		super(context);
		initViews();
	}

	public TransactionDescView(Context context, ScrollView aScrollView) {
		super(context);
		initViews();
		setScrollView(aScrollView);
	}

	public TransactionDescView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public TransactionDescView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}
	
	/**
	 * Runs after super(...) in every constructor, so the six row fields are set before any public
	 * method uses them.
	 */
	private void initViews() {
		sepaReference = (InfoRow) findViewById(R.id.view_transaction_desc_summary_sepa_reference);
		reference = (InfoRow) findViewById(R.id.view_transaction_desc_summary_reference);
		mandateId = (InfoRow) findViewById(R.id.view_transaction_desc_summary_mandateId);
		creditorId = (InfoRow) findViewById(R.id.view_transaction_desc_summary_creditorId);
		bic = (InfoRow) findViewById(R.id.view_transaction_desc_summary_bic);
		description = (InfoRow) findViewById(R.id.view_transaction_desc_summary_description);
	}
	
	public final void setDescriptionSummary(
			final String descriptionHeader,
			final String sepaReferenceHeader,
			final String referenceHeader,
			final String mandateIdHeader,
			final String creditorIdHeader,
			final String bicHeader,
			final boolean isRetourvaluta) {
		
		// Each summary starts collapsed, with the expand label as main text and the content
		// hidden.
		this.setMainText(getExpandText());
		this.setMainTextVisibility(true);
		
		// Start transaction's information views gone
		setContentVisible(false);
		
		// Set (existent) data to the appropriate views
		sepaReference.setVisibility(!TextUtils.isEmpty(sepaReferenceHeader) ? View.VISIBLE : View.GONE);
		sepaReference.setSubText(sepaReferenceHeader);
		reference.setVisibility(!TextUtils.isEmpty(referenceHeader) ? View.VISIBLE : View.GONE);
		// Visibility is judged on the raw referenceHeader, while the displayed text goes through
		// DutchTextFormatter first.
		reference.setSubText(DutchTextFormatter.formatReference(referenceHeader));
		mandateId.setVisibility(!TextUtils.isEmpty(mandateIdHeader) ? View.VISIBLE : View.GONE);
		mandateId.setSubText(mandateIdHeader);
		creditorId.setVisibility(!TextUtils.isEmpty(creditorIdHeader) ? View.VISIBLE : View.GONE);
		creditorId.setSubText(creditorIdHeader);
		// Unlike the other rows, the BIC row follows isRetourvaluta rather than whether bicHeader
		// has content, so it can appear with an empty value.
		bic.setVisibility(isRetourvaluta ? View.VISIBLE : View.GONE);
		bic.setSubText(bicHeader);
		description.setVisibility(
				TextUtils.isEmpty(descriptionHeader) ? View.GONE : View.VISIBLE
		);
		description.setSubText(descriptionHeader);
	}
	
    /**
     * Scrolls the given ScrollView whenever this view gets expanded.
     *
     * @param aScrollView The ScrollView that needs to be scrolled
     */
    public final void setScrollView(final ScrollView aScrollView) {
        // The listener receives the new expanded flag; collapsing leaves the scroll position
        // alone.
        setViewStateChangedListener(aIsExpanded -> scrollIfExpanded(aScrollView, aIsExpanded));
    }
    
    /**
     * Posts a scroll of the given ScrollView towards the container when expanded.
     * @param aScrollView
     * @param aibExpanded
     */
    public final void scrollIfExpanded(ScrollView aScrollView, boolean aibExpanded) {
    	if (aibExpanded) {
    		ViewGroup container = contentView;
    		if (aScrollView != null) {
    			// post queues the scroll on the ScrollView's message queue, so it runs later on
    			// the UI thread instead of inside this callback; a null ScrollView skips it.
    			aScrollView.post(new ScrollPostRunnable(80, container, aScrollView));
			}
        }
    }

	@Override
	protected final int getLayoutId() {
		return 2131558793;
	}

	@Override
	protected final String getTitle() {
		// The title is the same expand label that setDescriptionSummary uses as main text.
		return getExpandText();
	}

	@Override
	protected final String getExpandText() {
		return "Toon meer";
	}

	@Override
	protected final String getCollapseText() {
		return "Toon minder";
	}

}
