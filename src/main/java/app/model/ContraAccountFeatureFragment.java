/*
 * Builds a contra account form with a number field and a place field. The number field is hosted
 * in a child DescriptionRow fragment and the place field is an EditText. Each field is validated
 * and pushes its changes into contraAccount through NumberChangeListener and PlaceChangeListener.
 * The child row is added once in onCreate and executed at once, so that addFields and onResume can
 * find it by its container id. onResume hands the row this fragment as its query handler, and this
 * fragment's query and clear do nothing.
 */
package app.model;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ContraAccountFeatureFragment extends ProductFeatureContraAccountFragment implements QueryHandler {
    @Override
    public int getTitleRes() {
        return 2131888089;
    }
    @Override
    public int getLayoutRes() {
        return 2131558557;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the child fragment manager restores the
        // existing row, so adding it again would put a second row in the container.
        if (savedInstanceState == null) {
            DescriptionRow f = DescriptionRow.newInstance(
                    R.id.view_product_feature_contraaccount_name_editText,
                    contraAccount.number,
                    true,
                    true
            );
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.add(
                    R.id.view_signup_product_feature_contraaccount_number_container,
                    f,
                    null
            );
            tx.commit();
            // Runs the commit now instead of later, so that later findFragmentById calls on this
            // container return the row rather than null.
            getChildFragmentManager().executePendingTransactions();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        DescriptionRow fragment = (DescriptionRow)
                getChildFragmentManager().findFragmentById(R.id.view_signup_product_feature_contraaccount_number_container);
        // Set again on every resume, so that a row restored after recreation also points back
        // here.
        fragment.queryHandler = this;
    }

    @Override
    public void addFields(final View parent, List<TextViewField<?>> fields) {
        DescriptionRow numberFragment = (DescriptionRow)
                getChildFragmentManager().findFragmentById(R.id.view_signup_product_feature_contraaccount_number_container);
        // This field wraps the child fragment rather than a view, so NumberChangeListener receives
        // the DescriptionRow as its view argument.
        TextViewField fc = new TextViewField<DescriptionRow>(
                numberFragment,
                parent.findViewById(R.id.view_signup_product_feature_contraaccount_number_textView));
        MinLengthRule fb = new MinLengthRule();
        fc.validators.add(fb);
        Validator2 fo = new PostcodeFieldValidator();
        fo.errorResId = 2131887277;
        fc.validators.add(fo);
        fc.listeners.add(new NumberChangeListener(this));
        fields.add(fc);

        // The resulting list order is: number, then the inherited fields, then place.
        super.addFields(parent, fields);

        final EditText placeEditText = parent.findViewById(R.id.view_signup_product_feature_contraaccount_place_editText);
        fc = new TextViewField<>(
                placeEditText,
                parent.findViewById(R.id.view_signup_product_feature_contraaccount_place_textView));

        // Accepts any run of letters, dots, hyphens, whitespace and apostrophes, so "Sint-Jan"
        // passes and "Place 1" fails on the digit. The empty string also matches, which is why
        // RequiredValidator is added separately.
        fo = new PatternValidator("^([a-zA-Z\\.\\-\\s\'])*$");
        fo.errorResId = 2131887278;
        fc.validators.add(fo);
        fc.validators.add(new RequiredValidator());
        fc.listeners.add(new PlaceChangeListener(this));
        // The binder fills the EditText from contraAccount.place, the reverse direction of
        // PlaceChangeListener.
        fc.binder = (ValidatedField.Binder<EditText>) this::bindText;
        fields.add(fc);
    }

    public void bindText(EditText field) {
        field.setText(contraAccount.place);
    }

    @Override
    public void query(String text, FilterQueryProvider queryProvider) {}

    @Override
    public void clear() {}
}
