/*
 * Runs an account-opening flow over one mutable ApplicantData, which is read from the launching
 * intent, saved and restored across recreation, and changed by the callbacks of the fragments it
 * hosts. Fragments are shown under string tags such as VERIFICATION, VERIFICATION_APPLICANT_LIST
 * and FRAGMENT_PERSONALCARD_INTRO, and later callbacks look them up by those tags to refresh them.
 * Child activities report back through request code 2 (edit an existing applicant), 4 (full
 * applicant interview) and 6 (photo crop for a personal card). One broadcast receiver is
 * registered in onResume and removed in onPause. A second, one-shot receiver is registered in
 * onAgree and removes itself on its first broadcast, which leads to the terms documents being
 * loaded and the data saved.
 */
package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public class CreateAccountActivity2
  extends BottomNavActivity
  implements ProductFeatureFragment.ActionBar, ApplicantSelectionFragment.ApplicantSelectionListener, ProductAgreementFragment.ProductAgreementListener, ProductFeatureFragment3.Callback, TermsFragment2.DocumentCallback, CardRoleFragment.RoleListener, CardSelectionFragment2.Listener, PersonalizeCardFragment.Listener, DesignSavedFragment.Listener
{

  /**
   * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
   * activity is resumed; onPause checks for null in case no registration has happened yet.
   */
  private BroadcastReceiver actionReceiver;

  /**
   * Shared state that every callback reads and writes. Its type field selects the applicant whose
   * card and photo are being edited, and several flows reset it to REKENINGHOUDER when they
   * finish. It is replaced wholesale after request code 4 and on state restore.
   */
  private ApplicantData applicantData;
  /**
   * Set in onAgree; StateReceiver sets it back to null after it unregisters itself.
   */
  private BroadcastReceiver stateReceiver;
  /**
   * Read from the intent's data in onCreate on every creation, including recreation; used in
   * dialog texts and in fragment arguments.
   */
  private String productName;
  /**
   * Assigned at the end of onCreate and passed to ApplicantListFragment as its save label.
   */
  private String saveLabel;

  /**
   * Inputs to decodeString and decodeXorString. decodeString reads decodeBytes whenever it is
   * non-null and falls back to decodeShorts only when decodeBytes is null.
   */
  private static short[] decodeShorts;
  private static byte[] decodeBytes = {};
  private static char[] decodeChars = {};
  private static int decodeShift = 17;
  private static int decodeBase = 1155872485;
  private static long decodeMultiplier = 4923301419973888366L;
  private static int decodeKey1 = 1481447034;
  // Opaque-predicate counters; they only steer branches that are never taken.
  private static int counter = 0;
  private static int counterNext = 1;

  // Decodes an obfuscated string into result[0].
  private static void decodeString(int firstChar, int offset, short addend, int encodedLength, byte xorKey, Object[] result) {
    // Builds the string char by char. The length is encodedLength plus decodeShift, or, when that
    // sum is -1, a value read from the table at decodeBase plus offset. The first char is
    // firstChar plus decodeKey1. Each later char is the previous char plus the table entry (after
    // adding addend and narrowing) xored with xorKey, reading the table backwards. A length of
    // zero or less yields an empty string.
    String decoded;
    // The index, current, previous and position fields of DecoderState are static and shared, so
    // the lock keeps concurrent callers from overwriting each other's progress.
    synchronized (DecoderState.LOCK) {
      StringBuilder builder = new StringBuilder();
      int count = encodedLength + decodeShift;
      // True only for the -1 case, where the length comes from the table; the start index below
      // then moves one slot further to skip that stored length.
      boolean lengthStored = count == -1;
      if (lengthStored) {
        if (decodeBytes != null) {
          count = (byte) (decodeBytes[decodeBase + offset] + decodeShift);
        } else {
          count = (short) (decodeShorts[decodeBase + offset] + decodeShift);
        }
      }
      if (count > 0) {
        // The last entry used sits at the highest index, and the loop walks down from it. For a
        // count of 3, two entries are read, at this index and the one below it.
        DecoderState.index = offset + count - 2 + decodeBase + (lengthStored ? 1 : 0);
        DecoderState.current = (char) (firstChar + decodeKey1);
        builder.append(DecoderState.current);
        DecoderState.previous = DecoderState.current;
        DecoderState.position = 1;
        while (DecoderState.position < count) {
          if (decodeBytes != null) {
            byte value = decodeBytes[DecoderState.index--];
            // Delta step: the narrowing cast wraps value plus addend to 8 bits before the xor. For
            // example, previous 'a' (97), a wrapped sum of 3 and an xorKey of 1 give 3 ^ 1 = 2, so
            // the next char is 'c' (99).
            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + addend) ^ xorKey));
          } else {
            short value = decodeShorts[DecoderState.index--];
            DecoderState.current = (char) (DecoderState.previous + ((short) (value + addend) ^ xorKey));
          }
          builder.append(DecoderState.current);
          DecoderState.previous = DecoderState.current;
          DecoderState.position++;
        }
      }
      decoded = builder.toString();
    }
    // The result goes out through a one-element array because the method returns void; callers
    // cast it back to String.
    result[0] = decoded;
  }

  // Decodes an obfuscated string into result[0].
  private static void decodeXorString(int length, int offset, char key, Object[] result) {
    // Output char i is decodeChars[offset + i] xor (i * decodeMultiplier) xor key, computed in
    // long and narrowed to its low 16 bits. At i = 0 the multiplier term is zero, so the first
    // char is just the table value xored with key.
    String decoded;
    // XorDecoderState.index is static and also used by StateReceiver.decodeString, so both
    // decoders take the same lock.
    synchronized (XorDecoderState.LOCK) {
      char[] chars = new char[length];
      XorDecoderState.index = 0;
      while (XorDecoderState.index < length) {
        chars[XorDecoderState.index] = (char) (int) (decodeChars[XorDecoderState.index + offset]
            ^ XorDecoderState.index * decodeMultiplier ^ key);
        XorDecoderState.index++;
      }
      decoded = new String(chars);
    }
    result[0] = decoded;
  }

  /**
   * Maps a role to the applicant type with the same constant name. Enum valueOf throws
   * IllegalArgumentException if ApplicantType has no constant of that name.
   */
  private static ApplicantType typeOf(AccountRole role) {
    return ApplicantType.valueOf(role.name());
  }

  /**
   * The cast to T is erased, so any Throwable, including a checked one, is rethrown unchanged
   * without wrapping. The RuntimeException return type lets callers write throw
   * rethrowUnchecked(e) to satisfy the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    int i = counter + 111;
    counterNext = i % 128;
    super.onCreate(bundle);
    // Requires the launching intent to carry extras with this parcel; without them getExtras() or
    // the field access fails with a NullPointerException.
    applicantData = ((ApplicantData) getIntent().getExtras().getParcelable("EXTRA_CREATE_ACCOUNT_DATA"));
    productName = applicantData.accountDetails.productName;

    // A null bundle means first creation. On recreation the framework restores the fragments and
    // onRestoreInstanceState restores the data, so the defaults and the first fragment are set up
    // only once.
    if ((bundle == null ? 63 : 0) != 0)
    {
      int i2 = counter + 67;
      counterNext = i2 % 128;

      // Starts with the main holder selected and copies the product's default card choice
      // (selected and cardType) into that applicant and its metadata.
      applicantData.type = ApplicantType.REKENINGHOUDER;
      applicantData.getApplicant(ApplicantType.REKENINGHOUDER).wantsCard = applicantData.accountDetails.selected;
      applicantData.getMetadata(ApplicantType.REKENINGHOUDER).cardType = applicantData.accountDetails.cardType;

      // True when accountDetails.roles has more than one entry. For example, a size of 2 selects 4
      // and compares equal, while a size of 1 selects 14 and gives false.
      boolean hasCoHolders = (applicantData.accountDetails.roles.size() <= 1 ? 14 : 4) == 4;
      boolean isJointAccount = applicantData.accountDetails.hasImplementedFeatures;
      // The VERIFICATION tag is how onBackPressed and onActivityResult later find this fragment.
      addFragment((Comparable) VerificationFragment.newInstance(productName, applicantData.accountDetails.productType, hasCoHolders, isJointAccount, applicantData.form.applicants), "VERIFICATION");
      int i4 = counterNext + 109;
      counter = i4 % 128;
    }

    saveLabel = "Opslaan";
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState)
  {
    int i = counter + 11;
    counterNext = i % 128;
    super.onRestoreInstanceState(savedInstanceState);
    // Overwrites the data onCreate read from the intent with the copy saved in
    // onSaveInstanceState, so edits made before recreation are kept.
    applicantData = ((ApplicantData) savedInstanceState.getParcelable("EXTRA_CREATE_ACCOUNT_DATA"));

    int i2 = counterNext + 55;
    counter = i2 % 128;
    if ((i2 % 2 != 0 ? 1 : 0) != 1) {
      return;
    }
    int i3 = 20 / 0;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    int i = counter + 5;
    counterNext = i % 128;

    // Uses the same key as the intent extra, so onRestoreInstanceState reads it back the way
    // onCreate reads the intent.
    outState.putParcelable("EXTRA_CREATE_ACCOUNT_DATA", applicantData);
    super.onSaveInstanceState(outState);

    int i2 = counter + 37;
    counterNext = i2 % 128;
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // Register BroadcastReceiver
    int i = getResources().getString(2131886138).substring(83, 168).codePointAt(10) - 1481447079;
    int i1 = getPackageName().length() - 1155872474;
    short s = (short) (getResources().getString(2131886819).substring(2, 95).codePointAt(14) - 100);
    int i2 = getApplicationInfo().targetSdkVersion - 51;
    byte b = (byte) (getResources().getString(2131886156).substring(0, 44).codePointAt(43) - 131);
    Object[] oo = new Object[1];
    decodeString(i, i1, s, i2, b, oo);
    // The decoded action becomes the filter's first action; intern returns the canonical instance
    // of the string.
    IntentFilter filter = new IntentFilter(((String) oo[0]).intern());

    int i3 = 37 - (android.os.Process.myTid() >> 22);
    int i4 = getResources().getString(2131886792).substring(2, 42).length() - 40;
    char c = (char) (getPackageName().codePointAt(1) + 59251);
    Object[] oo2 = new Object[1];
    decodeXorString(i3, i4, c, oo2);
    filter.addAction(((String) oo2[0]).intern());

    int i5 = getResources().getString(2131887493).substring(0, 23).codePointAt(18) + 15;
    int i6 = 37 - Color.green(0);
    char c1 = (char) (KeyEvent.keyCodeFromString("") + 36058);
    Object[] oo3 = new Object[1];
    decodeXorString(i5, i6, c1, oo3);
    filter.addAction(((String) oo3[0]).intern());

    int i7 = getResources().getString(2131887309).substring(7, 8).length() - 1481446970;
    int i8 = getResources().getString(2131886948).substring(0, 53).codePointAt(3) - 1155872525;
    short s2 = (short) (getPackageName().codePointAt(10) - 46);
    int i9 = -18 - (android.os.Process.myTid() >> 22);
    byte b1 = (byte) (getApplicationInfo().targetSdkVersion - 41);
    Object[] oo4 = new Object[1];
    decodeString(i7, i8, s2, i9, b1, oo4);
    filter.addAction(((String) oo4[0]).intern());

    // A fresh receiver is created on every resume and paired with the unregister in onPause, so
    // the activity never holds two registrations at once.
    actionReceiver = new ActionReceiver(this);
    LocalBroadcasts.getInstance(this).registerReceiver(this.actionReceiver, filter);

    int i10 = counterNext + 33;
    counter = i10 % 128;
  }

  @Override
  public void onPause()
  {
    int i = counterNext + 15;
    counter = i % 128;
    if ((i % 2 != 0 ? 74 : 29) != 74) {
      // Removes the receiver registered in onResume so no broadcast is delivered while the
      // activity is paused.
      if (this.actionReceiver != null) {
        LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
      }
    } else {
      BroadcastReceiver receiver = this.actionReceiver;
      ((CreateAccountActivity2) null).superHashCode();
      if (receiver != null) {
        LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
      }
    }

    super.onPause();

    int i2 = counter + 51;
    counterNext = i2 % 128;
    if ((i2 % 2 == 0 ? 1 : 0) != 1) {
      return;
    }
    int i3 = 37 / 0;
  }

  @Override
  public void onBackPressed()
  {
    // The verification fragment decides whether back should ask for confirmation.
    VerificationFragment localFrontPageFragment =
    	(VerificationFragment) fragmentManager().findFragmentByTag("VERIFICATION");

    // Default back handling runs when the VERIFICATION fragment is absent or its isShowing()
    // returns false; otherwise a confirmation dialog built from productName is shown instead of
    // leaving.
    if ((localFrontPageFragment != null ? 82 : 86) != 82 || !localFrontPageFragment.isShowing())
    {
      super.onBackPressed();
      int i = counter + 13;
      counterNext = i % 128;
      if (i % 2 == 0) {
        int i1 = 88 / 0;
      }
      return;
    }

    // The positive button's listener is bound to this activity; the negative button gets no
    // listener, so it only closes the dialog.
    HideOnScrollClickListener localDialogAction = new HideOnScrollClickListener(this);
    DialogHelper.DialogBuilder application =
      DialogHelper.create(this, getString(2131887202, productName), getString(2131887201, productName), true);

    // DialogHelper fills either builder or compatBuilder. Whichever one is non-null receives the
    // buttons, here and again for the negative button below.
    AlertDialog.Builder positiveBuilder = application.builder;
    if ((positiveBuilder != null ? 62 : 52) != 52)
    {
      int i = counterNext + 109;
      counter = i % 128;
      if (i % 2 != 0) {
        positiveBuilder.setPositiveButton(2131887764, localDialogAction);
        int length = ((Object[]) null).length;
      } else {
        positiveBuilder.setPositiveButton(2131887764, localDialogAction);
      }
    }
    else
    {
      application.compatBuilder.setPositiveButton(2131887764, localDialogAction);
    }

    AlertDialog.Builder negativeBuilder = application.builder;
    if (negativeBuilder != null)
    {
      int i = counter + 61;
      counterNext = i % 128;
      if (i % 2 == 0) {
        negativeBuilder.setNegativeButton(2131887719, null);
        int i1 = 50 / 0;
      } else {
        negativeBuilder.setNegativeButton(2131887719, null);
      }
    }
    else
    {
      application.compatBuilder.setNegativeButton(2131887719, null);
      int i = counterNext + 29;
      counter = i % 128;
    }

    // Both buttons are attached before the dialog is shown.
    DialogHelper.show(this, application);
  }

  public final void onFinished()
  {
    int i = counter + 45;
    counterNext = i % 128;

    // Called when the flow is finished; it leaves for HomeActivity or LauncherActivity3 (see
    // openStartScreen).
    openStartScreen();
    int i2 = counter + 49;
    counterNext = i2 % 128;
  }

  @Override
  public final void openProductFeature()
  {
    int i = counter + 87;
    counterNext = i % 128;

    // Gathers the current account settings to prefill the applicant list fragment; write(...)
    // stores the edited values back.
    ProductSelection account = this.applicantData.account;
    int id = account.id;
    boolean useOwnAddress = this.applicantData.account.useOwnAddress;
    boolean shareExternalAddress = this.applicantData.account.shareExternalAddress;
    String externalAddressRef = this.applicantData.account.externalAddressRef;
    ContactInfo contraAccount = this.applicantData.account.contraAccount;
    AccountInfo metadata = applicantData.getMetadata(applicantData.type);
    // A missing card type defaults to STANDARD_CARD and is written back into the metadata, so
    // later reads see the same default.
    if (metadata.cardType == null) {
      int i3 = counterNext + 27;
      counter = i3 % 128;
      metadata.cardType = AccountInfo.CardType.STANDARD_CARD;
    }
    AccountInfo.CardType cardType = metadata.cardType;
    DateRecord requirements = this.applicantData.form.cardRequirements;
    List<Applicant> applicants = this.applicantData.form.applicants;
    showFragment(ApplicantListFragment.newInstance(id, productName, useOwnAddress, shareExternalAddress, externalAddressRef, contraAccount, cardType, requirements, applicants, saveLabel));

    int i3 = counterNext + 21;
    counter = i3 % 128;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    int i = counterNext + 111;
    counter = i % 128;

    super.onActivityResult(requestCode, resultCode, data);

    // Request code 2 comes from onApplicantEdited for an existing applicant. Only RESULT_OK is
    // handled, and data is then expected to carry the result extras.
    if (requestCode == 2) {
      if (resultCode == RESULT_OK) {
        int i1 = counter + 85;
        counterNext = i1 % 128;

        ApplicantFormActivity.ResultAction action = (ApplicantFormActivity.ResultAction) data.getExtras().getParcelable("EXTRA_RESULT_ACTION");
        Applicant applicant = (Applicant) data.getExtras().get("EXTRA_APPLICANT");
        AccountInfo applicantMetadata = (AccountInfo) data.getExtras().get("EXTRA_APPLICANT_METADATA");
        if (i1 % 2 == 0) {
          int length = ((Object[]) null).length;
        }

        // SAVE adds or updates the applicant and its metadata, and DELETE removes by applicant
        // type. Any other action leaves the data as it is but still refreshes the fragments below.
        if (action == ApplicantFormActivity.ResultAction.SAVE) {
          applicantData.addApplicant(applicant, applicantMetadata);
        } else if ((action == ApplicantFormActivity.ResultAction.DELETE ? 91 : 82) == 91) {
          applicantData.removeApplicant(applicant.type);
        }

        // Refreshes the applicant overview only if it is currently in the fragment manager, using
        // the display name from the updated metadata.
        ProductFeatureFragment3 applicantsFragment = (ApplicantOverviewFragment) fragmentManager().findFragmentByTag("VERIFICATION_APPLICANT_LIST");
        if ((applicantsFragment != null ? 76 : 16) != 16)
        {
          applicantsFragment.updateApplicant(applicant.type, applicantData.getMetadata(applicant.type).displayName);
        }

        ApplicantSelectionFragment productTabFragment =
        	(VerificationFragment) fragmentManager().findFragmentByTag("VERIFICATION");
        if (productTabFragment != null)
        {
          int i2 = counter + 121;
          counterNext = i2 % 128;

          // Gives the verification fragment the updated applicant list so its summary matches the
          // data.
          productTabFragment.setApplicants(applicantData.form.applicants);
          return;
        }
      }
      return;
    }

    // Request code 4 (the full interview) falls through to the end of the method; request code 6
    // (photo crop) is handled inside this block, and any other code is ignored.
    if ((requestCode == 4 ? 21 : 79) != 21)
    {
      if (requestCode == 6 && resultCode == RESULT_OK)
      {
        String cropOutputFileName = data.getExtras().getString("EXTRA_RESULT_CROPPED_IMAGE_NAME");
        EditState cropEditState = (EditState) data.getExtras().getParcelable("EXTRA_RESULT_EDIT_STATE");

        // The cropped image belongs to the applicant selected in applicantData.type, which
        // onRoleSelected set before the crop started.
        applicantData.getApplicant(applicantData.type).cardImageName = cropOutputFileName;

        // When the previous crop used a different file name, that old file is deleted from the
        // sessionData directory. For example, an old name a.jpg and a new name b.jpg delete a.jpg,
        // while the same name on both keeps the file.
        if (applicantData.getMetadata(applicantData.type).editState != null)
        {
          String oldCropOutputFileName = applicantData.getMetadata(applicantData.type).editState.fileName;
          if (!oldCropOutputFileName.equals(cropEditState.fileName))
          {
            new File(ImageStorage.getDirectory(this, "sessionData", false), oldCropOutputFileName).delete();
          }
        }
        // The new edit state is kept so a later startPhotoCrop can pass it back to
        // PhotoCropActivity.
        applicantData.getMetadata(applicantData.type).editState = cropEditState;

        FragmentManager fragmentManager = fragmentManager();
        PersonalizeCardFragment cardIntroFragment = (PersonalizeCardFragment) fragmentManager
          .findFragmentByTag("FRAGMENT_PERSONALCARD_INTRO");
        DesignSavedFragment cardSelectionFragment = (DesignSavedFragment) fragmentManager
          .findFragmentByTag("FRAGMENT_PERSONALCARD_REVIEW");

        // If the intro screen is attached, it is swapped for the review screen. The intro is
        // removed in its own transaction, and executePendingTransactions forces that removal to
        // finish before replaceFragment adds the review.
        if (cardIntroFragment != null && cardIntroFragment.isAdded()) {
          int i1 = counterNext + 115;
          counter = i1 % 128;
          // Replace the intro fragment by the review fragment
          if ((i1 % 2 == 0 ? 69 : 65) != 69) {
            DesignSavedFragment cardSelectionFragmentNew = DesignSavedFragment.newInstance(cropOutputFileName);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(cardIntroFragment);
            transaction.commit();
            fragmentManager().executePendingTransactions();

            replaceFragment(cardSelectionFragmentNew, "FRAGMENT_PERSONALCARD_REVIEW");
            int length = ((Object[]) null).length;
          } else {
            DesignSavedFragment cardSelectionFragmentNew = DesignSavedFragment.newInstance(cropOutputFileName);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(cardIntroFragment);
            transaction.commit();
            fragmentManager().executePendingTransactions();

            replaceFragment(cardSelectionFragmentNew, "FRAGMENT_PERSONALCARD_REVIEW");
          }
          return;
        }

        // If the review screen is already shown, it reuses it: it updates the image name and
        // reloads the card image instead of creating a new fragment.
        if (cardSelectionFragment != null)
        {
          int i1 = counterNext + 105;
          counter = i1 % 128;

          // Update image in fragment
          cardSelectionFragment.imageName = cropOutputFileName;
          cardSelectionFragment.loadCardImage();
          return;
        }
      }
      return;
    }

    // Request code 4 path: only RESULT_OK replaces the data.
    int i1 = counterNext + 51;
    counter = i1 % 128;
    if (i1 % 2 != 0) {
      int length = ((Object[]) null).length;
      if (resultCode != RESULT_OK) {
        return;
      }
    } else if (resultCode != RESULT_OK) {
      return;
    }

    // The interview activity returns a complete ApplicantData, which replaces the current one
    // entirely, including its type field.
    ApplicantData interviewResult = (ApplicantData) data.getExtras().getParcelable("EXTRA_RESULT_CREATE_ACCOUNT_DATA");

    applicantData = interviewResult;
    ProductFeatureFragment3 applicantsFragment = (ApplicantOverviewFragment) fragmentManager().findFragmentByTag("VERIFICATION_APPLICANT_LIST");

    // Both fragments are refreshed only when present, using the returned data's selected type and
    // applicant list.
    if ((applicantsFragment != null ? 32 : 65) != 65)
    {
      applicantsFragment.updateApplicant(interviewResult.type, interviewResult.getMetadata(interviewResult.type).displayName);
    }

    ApplicantSelectionFragment productTabFragment =
    	(VerificationFragment) fragmentManager().findFragmentByTag("VERIFICATION");
    if ((productTabFragment == null ? 0 : 1) != 0)
    {
      productTabFragment.setApplicants(interviewResult.form.applicants);
    }
  }

  @Override
  public final void openPersonal()
  {
    // Builds the rows for the applicant overview. The first row is always the main holder with
    // EDIT, followed by one REMOVE_OR_EDIT row for each role in accountDetails.roles.
    ArrayList<ActionInfo> applicants = new ArrayList<>();

    // Primary holder
    ActionInfo action = new ActionInfo();
    action.role = AccountRole.REKENINGHOUDER;
    action.action = ActionInfo.Action.EDIT;
    action.label = applicantData.getMetadata(ApplicantType.REKENINGHOUDER).displayName;
    applicants.add(action);

    // Joint holders
    Iterator<AccountRole> localIterator = applicantData.accountDetails.roles.iterator();
    int i = counter + 109;
    counterNext = i % 128;
    while (localIterator.hasNext()) {
      AccountRole role = localIterator.next();
      action = new ActionInfo();
      action.role = role;
      action.action = ActionInfo.Action.REMOVE_OR_EDIT;
      // A row gets a label only when an applicant of that role already exists; otherwise its label
      // stays null. For example, one extra role with no applicant gives two rows, the second
      // without a label.
      if ((applicantData.hasApplicant(typeOf(role)) ? 30 : 68) != 68)
      {
        int i2 = counterNext + 125;
        counter = i2 % 128;

        Applicant applicant = applicantData.getApplicant(typeOf(role));
        // The label is the full name formatted from the applicant's own name parts and partner
        // name parts.
        action.label = DutchTextFormatter
          .fullName(applicant.lastName, applicant.firstName, applicant.namePrefix, applicant.partnerName, applicant.partnerNamePrefix, applicant.partnerLastName);
      }

      applicants.add(action);
    }

    replaceFragment(ApplicantOverviewFragment.newInstance(applicants, applicantData.form.applicants, productName), "VERIFICATION_APPLICANT_LIST");
  }

  @Override
  public final void openTerms()
  {
    int i = counterNext + 9;
    counter = i % 128;

    // Shows the terms for the account id; the terms fragment reports back through write(filename,
    // documentClass).
    showFragment(TermsFragment2.newInstance(applicantData.account.id));

    int i2 = counter + 87;
    counterNext = i2 % 128;
    if ((i2 % 2 == 0 ? 0 : 1) != 0) {
      return;
    }
    int i3 = 91 / 0;
  }

  @Override
  public final void openMenu()
  {
    int i = counter + 103;
    counterNext = i % 128;

    // The agreement fragment is told whether a MEDE_REKENINGHOUDER applicant is present.
    boolean isStakeHolder = applicantData.hasApplicant(ApplicantType.MEDE_REKENINGHOUDER);
    replaceFragment(ProductAgreementFragment.newInstance(productName, isStakeHolder), "VERIFICATION_AGREEMENT");

    int i2 = counter + 89;
    counterNext = i2 % 128;
  }

  @Override
  public final void write(boolean useOwnAddress,
  	  boolean claimShareExternalAddressRef,
  	  String externalAddressRef, ContactInfo contactAccount,
      AccountInfo.CardType cardType, DateRecord requirements)
  {
    int i = counterNext + 1;
    counter = i % 128;

    // Stores the address, contra account and card requirement settings edited in the applicant
    // list fragment into the shared account data and form.
    applicantData.account.useOwnAddress = useOwnAddress;
    applicantData.account.shareExternalAddress = claimShareExternalAddressRef;
    applicantData.account.externalAddressRef = externalAddressRef;
    applicantData.account.contraAccount = contactAccount;
    applicantData.form.cardRequirements = requirements;

    // Goes back to leave the settings screen once the values are stored.
    onBackPressed();

    int i2 = counter + 47;
    counterNext = i2 % 128;
    if ((i2 % 2 == 0 ? 80 : 27) != 27) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final void onIconForced()
  {
    int i = counter + 73;
    counterNext = i % 128;
    if ((i % 2 == 0 ? 0 : 1) != 1) {
      // Shows an information screen built from three string resource ids.
      showFragment(SignupInfoFragment.newInstance(Integer.valueOf(2131887250), Integer.valueOf(2131887251), Integer.valueOf(2131887658)));
      int length = ((Object[]) null).length;
    } else {
      showFragment(SignupInfoFragment.newInstance(Integer.valueOf(2131887250), Integer.valueOf(2131887251), Integer.valueOf(2131887658)));
    }

    int i1 = counterNext + 21;
    counter = i1 % 128;
    if ((i1 % 2 == 0 ? 92 : 21) != 92) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final void onContentHeightChanged()
  {
    int i = counterNext + 21;
    counter = i % 128;

    // Shows an information screen built from three string resource ids.
    showFragment(SignupInfoFragment.newInstance(2131887260, 2131888090, 2131887259));

    int i2 = counter + 107;
    counterNext = i2 % 128;
    if ((i2 % 2 == 0 ? 0 : 1) != 0) {
      return;
    }
    int i3 = 7 / 0;
  }

  @Override
  public final void onFeaturesReady()
  {
    int i = counterNext + 101;
    counter = i % 128;

    // With one applicant (or none), the main holder's card selection opens directly; with more
    // than one, CardRoleFragment lets the user pick whose card to set up. For example, a list size
    // of 1 leads to onRoleSelected(REKENINGHOUDER).
    if ((applicantData.form.applicants.size() > 1 ? 1 : 0) != 1)
    { // Sole holder
      onRoleSelected(AccountRole.REKENINGHOUDER);
      int i3 = counter + 111;
      counterNext = i3 % 128;
      if ((i3 % 2 == 0 ? 15 : 49) != 15) {
        return;
      }
      ((CreateAccountActivity2) null).superHashCode();
      return;
    }

    // Joint holders
    int i4 = counterNext + 69;
    counter = i4 % 128;
    if (i4 % 2 != 0) {
      replaceFragment(CardRoleFragment.newInstance(applicantData.form.applicants), "VERIFICATION_CARDS");
      ((CreateAccountActivity2) null).superHashCode();
      return;
    }
    replaceFragment(CardRoleFragment.newInstance(applicantData.form.applicants), "VERIFICATION_CARDS");
  }

  @Override
  public final void onRoleSelected(AccountRole applicant)
  {
    // Sets the selected applicant, which onCardSelected, onNextPressed, startPhotoCrop and the
    // crop result then use.
    applicantData.type = typeOf(applicant);
    AccountInfo applicantMetadata = applicantData.getMetadata(typeOf(applicant));

    // A missing card type defaults to STANDARD_CARD so the selection fragment always has a
    // preselected value.
    if (applicantMetadata.cardType == null) {
      applicantMetadata.cardType = AccountInfo.CardType.STANDARD_CARD;
      int i = counterNext + 83;
      counter = i % 128;
    }

    AccountInfo.CardType selectedAccount = applicantMetadata.cardType;
    // Card options come from the product flags in a fixed order (standard, personal, then no
    // card), and NO_CARD is offered only to roles other than REKENINGHOUDER. For example, with
    // both flags set and a co-holder, the list is STANDARD_CARD, PERSONAL_CARD, NO_CARD.
    ArrayList<AccountInfo.CardType> availableAccounts = new ArrayList<>();
    if ((applicantData.accountDetails.debitCardAllowed ? 49 : 80) == 49) {
      availableAccounts.add(AccountInfo.CardType.STANDARD_CARD);
    }
    if (applicantData.accountDetails.personalCardAllowed) {
      int i2 = counterNext + 65;
      counter = i2 % 128;
      if ((i2 % 2 != 0 ? 0 : 1) != 1) {
        availableAccounts.add(AccountInfo.CardType.PERSONAL_CARD);
        int length = ((Object[]) null).length;
      } else {
        availableAccounts.add(AccountInfo.CardType.PERSONAL_CARD);
      }
    }

    if ((applicant == AccountRole.REKENINGHOUDER ? 1 : 0) == 0) {
      availableAccounts.add(AccountInfo.CardType.NO_CARD);
    }

    showFragment(CardSelectionFragment4.newInstance(selectedAccount, availableAccounts, applicantData.accountDetails.productName, applicantData.getApplicant(typeOf(applicant))));
  }

  /**
   * Called when a card type has been chosen for the current applicant.
   */
  @Override
  public final void onCardSelected(AccountInfo.CardType cardType)
  {
    // Records the choice and assumes a card is wanted; only the NO_CARD case clears wantsCard
    // again.
    applicantData.getMetadata(applicantData.type).cardType = cardType;
    applicantData.getApplicant(applicantData.type).wantsCard = true;

    switch (cardType)
    {
      case STANDARD_CARD:
        break;
      case PERSONAL_CARD: {
        // A personal card that already has an image is complete, so the selection resets to the
        // main holder and goes back. Without an image, onNextPressed continues to the photo
        // screens and keeps the current type for the crop.
        if (applicantData.getApplicant(applicantData.type).cardImageName != null) {
          applicantData.type = ApplicantType.REKENINGHOUDER;
          onBackPressed();
          return;
        }
        int i = counter + 111;
        counterNext = i % 128;
        onNextPressed();
        int i1 = counterNext + 7;
        counter = i1 % 128;
        return;
      }
      case NO_CARD:
        applicantData.getApplicant(applicantData.type).wantsCard = false;
        break;
      default:
        // Any other card type returns without clearing the image or resetting the selected
        // applicant.
        return;
    }

    // Standard and no-card choices discard any personal card image and crop state, then reset the
    // selection to the main holder before going back.
    applicantData.getApplicant(applicantData.type).cardImageName = null;
    applicantData.getMetadata(applicantData.type).editState = null;
    applicantData.type = ApplicantType.REKENINGHOUDER;
    onBackPressed();
  }

  @Override
  public final void onNonEmbeddedTabsChanged()
  {
    int i = counterNext + 47;
    counter = i % 128;

    // Discards the current applicant's personal card image and crop state; unlike onCardSelected,
    // it leaves applicantData.type unchanged.
    applicantData.getApplicant(applicantData.type).cardImageName = null;
    applicantData.getMetadata(applicantData.type).editState = null;

    onBackPressed();

    int i2 = counterNext + 61;
    counter = i2 % 128;
  }

  @Override
  public final void onNextPressed()
  {
    // Uses the same availability rules as onRoleSelected, but based on the selected
    // applicantData.type instead of a role argument.
    ArrayList<AccountInfo.CardType> availableCards = new ArrayList<>();

    if (applicantData.accountDetails.debitCardAllowed)
    {
      availableCards.add(AccountInfo.CardType.STANDARD_CARD);
    }

    if (applicantData.accountDetails.personalCardAllowed)
    {
      int i = counterNext + 91;
      counter = i % 128;
      if ((i % 2 != 0 ? 1 : 0) != 1) {
        availableCards.add(AccountInfo.CardType.PERSONAL_CARD);
      } else {
        availableCards.add(AccountInfo.CardType.PERSONAL_CARD);
        int length = ((Object[]) null).length;
      }
    }

    if (applicantData.type != ApplicantType.REKENINGHOUDER)
    {
      int i = counter + 115;
      counterNext = i % 128;
      if (i % 2 == 0) {
        availableCards.add(AccountInfo.CardType.NO_CARD);
        ((CreateAccountActivity2) null).superHashCode();
      } else {
        availableCards.add(AccountInfo.CardType.NO_CARD);
      }

      int i1 = counterNext + 37;
      counter = i1 % 128;
    }

    // With no stored image, the personalization intro is shown; otherwise the review screen opens
    // with the existing file.
    String filePath = applicantData.getApplicant(applicantData.type).cardImageName;

    if (filePath == null)
    {
      // No personal card image yet
      int i = counter + 13;
      counterNext = i % 128;
      if ((i % 2 == 0 ? 1 : 0) != 1) {
        replaceFragment(PersonalizeCardFragment.newInstance(availableCards), "FRAGMENT_PERSONALCARD_INTRO");
        return;
      }
      replaceFragment(PersonalizeCardFragment.newInstance(availableCards), "FRAGMENT_PERSONALCARD_INTRO");
      int i1 = 14 / 0;
      return;
    }

    replaceFragment(DesignSavedFragment.newInstance(filePath), "FRAGMENT_PERSONALCARD_REVIEW");
  }

  // Start taking a photo for the personal card
  @Override
  public final void onActionBarVisibilityChanged()
  {
    int i = counter + 17;
    counterNext = i % 128;

    int permissionGranted;
    // A check result of 0 marks the camera permission as granted; otherwise the permission is
    // requested and startPhotoCrop waits for the permission result.
    if ((BaseDexClassLoader.ComponentActivity$2(this, "android.permission.CAMERA") == 0 ? 88 : 36) != 36) {
      permissionGranted = 1;
    } else {
      int i3 = counterNext + 9;
      counter = i3 % 128;
      permissionGranted = 0;
    }

    if ((permissionGranted != 0 ? 1 : 0) != 1)
    {
      // Request the permission; the result arrives in onRequestPermissionsResult
      InputConnection.write(this, new String[] { "android.permission.CAMERA" }, 0);
      return;
    }
    // The permission is already granted, so the crop starts at once.
    startPhotoCrop();
  }

  private void startPhotoCrop()
  {
    // Passes the selected applicant's previous edit state, which may be null, to
    // PhotoCropActivity; its result arrives in onActivityResult under request code 6.
    EditState cropEditState = applicantData.getMetadata(applicantData.type).editState;
    Intent cropIntent = new Intent(this, PhotoCropActivity.class);
    Bundle cropBundle = new Bundle();

    cropBundle.putParcelable("EXTRA_EDIT_STATE", cropEditState);
    cropIntent.putExtras(cropBundle);
    startActivityForResult(cropIntent, 6);

    int i = counter + 23;
    counterNext = i % 128;
  }

  @Override
  public final void onPersonalizeCardInfo()
  {
    int i = counterNext + 3;
    counter = i % 128;

    if (i % 2 != 0) {
      // Shows an information screen built from three string resource ids.
      showFragment(SignupInfoFragment.newInstance(2131887017, 2131888082, 2131887016));
      int length = ((Object[]) null).length;
    } else {
      showFragment(SignupInfoFragment.newInstance(2131887017, 2131888082, 2131887016));
    }

    int i3 = counter + 3;
    counterNext = i3 % 128;
    if (i3 % 2 == 0) {
      ((CreateAccountActivity2) null).superHashCode();
    }
  }

  @Override
  public final void onConfirmDesign()
  {
    int i = counterNext + 49;
    counter = i % 128;
    if (i % 2 != 0) {
      onBackPressed();
      int length = ((Object[]) null).length;
      return;
    }
    // Confirming the design only goes back; the image was already stored when the crop result
    // arrived.
    onBackPressed();
  }

  @Override
  public final void onEditDesign()
  {
    int i1 = counter + 29;
    counterNext = i1 % 128;
    boolean condC = i1 % 2 == 0;
    // Reopens the crop with the stored edit state so the user can change the existing design.
    startPhotoCrop();
    if (condC) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final void onAgree()
  {
    // The progress dialog stays open until one of the receivers calls dismissProgress.
    DialogHelper.showProgress(this, getString(2131887730), getString(2131887195));

    int i = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1481446969;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1155872298;
    short s = (short) (getResources().getString(2131886584).substring(2, 18).length() - 16);
    int i3 = (getResources().getInteger(2131427342) & ~0x1d) - 20;
    byte b = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 16);
    Object[] oo = new Object[1];
    // The filter's actions are produced by decodeString from arguments computed from platform
    // values and resources.
    decodeString(i, i2, s, i3, b, oo);
    IntentFilter filter = new IntentFilter(((String) oo[0]).intern());

    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int i4 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1481446970;
    int i5 = -1155872259 - Drawable.resolveOpacity(0, 0);
    short s2 = (short) (getResources().getString(2131886703).substring(12, 13).codePointAt(0) - 101);
    int i6 = android.os.Process.getGidForName("") - 17;
    byte b1 = (byte) (99 - TextUtils.lastIndexOf("", '0', 0));
    Object[] oo2 = new Object[1];
    decodeString(i4, i5, s2, i6, b1, oo2);
    filter.addAction(((String) oo2[0]).intern());

    // One-shot receiver: StateReceiver unregisters itself on the first matching broadcast.
    stateReceiver = new StateReceiver(this);
    LocalBroadcasts.getInstance(this).registerReceiver(this.stateReceiver, filter);

    Bundle extras = new Bundle();

    int i7 = getPackageName().codePointAt(7) - 1481447062;
    int i8 = getPackageName().codePointAt(6) - 1155872321;
    short s3 = (short) (getApplicationInfo().targetSdkVersion - 33);
    int i9 = getPackageName().codePointAt(8) - 128;
    byte b2 = (byte) (getApplicationInfo().targetSdkVersion - 135);
    Object[] oo3 = new Object[1];
    decodeString(i7, i8, s3, i9, b2, oo3);
    // The sync request carries the account id and a false flag, stored under keys produced by
    // decodeString.
    extras.putInt(((String) oo3[0]).intern(), applicantData.account.id);

    int i10 = getResources().getString(2131886233).substring(0, 64).codePointAt(17) - 1481447076;
    int i11 = getPackageName().length() - 1155872356;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    short s4 = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int i12 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 19;
    byte b3 = (byte) (getResources().getString(2131886701).substring(21, 68).codePointAt(25) - 83);
    Object[] oo4 = new Object[1];
    decodeString(i10, i11, s4, i12, b3, oo4);
    extras.putBoolean(((String) oo4[0]).intern(), false);

    // The outcome of the sync is reported by broadcast to the StateReceiver registered above.
    getSession().requestSync(extras);

    int i13 = counter + 1;
    counterNext = i13 % 128;
    if ((i13 % 2 != 0 ? 1 : 0) != 1) {
      int length = ((Object[]) null).length;
    }
  }

  // Loads the generated documents into the profile and submits it
  private void submitWithDocuments(ApplicantData profile)
  {
    int i = counter + 109;
    counterNext = i % 128;
    Cursor cursor;
    if (i % 2 == 0) {
      // Queries the stored terms documents for the profile's account id; a null documents list is
      // replaced by a new empty list before use.
      Uri uri = UriFactory.Terms.termUri(profile.account.id);
      cursor = getContentResolver().query(uri, null, null, null, null);
      ArrayList<DocumentRecord> documents = profile.documents;
      int length = ((Object[]) null).length;
      if (documents == null) {
        profile.documents = new ArrayList<>();
        int i1 = counter + 63;
        counterNext = i1 % 128;
      }
    } else {
      Uri uri = UriFactory.Terms.termUri(profile.account.id);
      cursor = getContentResolver().query(uri, null, null, null, null);
      if (profile.documents == null) {
        profile.documents = new ArrayList<>();
        int i1 = counter + 63;
        counterNext = i1 % 128;
      }
    }
    // Clearing first makes the documents list hold exactly the rows of this query, not rows
    // appended to an earlier run.
    profile.documents.clear();
    // A null cursor leaves the list empty. Otherwise each row adds a documentName/document pair,
    // and the cursor is closed after the last row.
    if ((cursor != null ? 53 : 49) != 49) {
      while (cursor.moveToNext()) {
        DocumentRecord item = new DocumentRecord();
        item.name = cursor.getString(cursor.getColumnIndex("documentName"));
        item.content = cursor.getString(cursor.getColumnIndex("document"));
        if (profile.documents == null) {
          profile.documents = new ArrayList<>();
          int i1 = counterNext + 57;
          counter = i1 % 128;
        }
        profile.documents.add(item);
      }
      cursor.close();
    }

    Bundle bundle = new Bundle();
    int i1 = getPackageName().length() - 1481446988;
    int i2 = -1155872485 - View.getDefaultSize(0, 0);
    short s = (short) (getApplicationInfo().targetSdkVersion - 33);
    int i3 = -18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    byte b = (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 73);
    Object[] oo = new Object[1];
    decodeString(i1, i2, s, i3, b, oo);
    bundle.putParcelable(((String) oo[0]).intern(), profile);

    // Saves the profile with its freshly loaded documents through the session.
    getSession().save(profile, null);
  }

  private void openStartScreen()
  {
    try {
      // Calls write(false) reflectively on the settings delegate to get a list; the class is
      // resolved at runtime through ClassResolver.
      LocaleContextWrapper registry = getSession().getSettings().delegate;
      int i = 1;
      List list;
      try {
        Object[] args = {false};
        list = (List) ((Class) ClassResolver.resolve(4 - (ViewConfiguration.getEdgeSlop() >> 16),
            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 693,
            (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
            .getMethod("write", boolean.class).invoke(registry, args);
      } catch (Throwable e) {
        // Reflection wraps the target's exception in an InvocationTargetException; rethrowing the
        // cause makes the original error propagate.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Collections.sort requires elements that are mutually Comparable and throws
      // ClassCastException otherwise.
      Collections.sort(list);
      // A non-empty list leads to HomeActivity and an empty one to LauncherActivity3. For example,
      // a size of 0 sets i to 0, which selects LauncherActivity3.
      if ((list.size() > 0 ? 0 : 1) != 0) {
        i = 0;
      } else {
        int i1 = counterNext + 79;
        counter = i1 % 128;
      }
      Intent intent;
      if (i != 0) {
        intent = new Intent(this, HomeActivity.class);
        int i1 = counter + 23;
        counterNext = i1 % 128;
      } else {
        intent = new Intent(this, LauncherActivity3.class);
      }
      // CLEAR_TOP removes activities above an existing instance of the target, so this flow's
      // screens are closed rather than left under the start screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    } catch (Throwable undeclared) {
      // Any Throwable, checked or not, is rethrown unchanged through rethrowUnchecked.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Override
  public final void write(String filename, DocumentType documentClass)
  {
    int i = counterNext + 61;
    counter = i % 128;
    boolean isGeneratedAgreement;
    if ((i % 2 != 0 ? 37 : 21) != 21) {
      DocumentType generatedAgreement = DocumentType.GENERATED_AGREEMENT;
      int i1 = 86 / 0;
      isGeneratedAgreement = documentClass == generatedAgreement;
    } else {
      isGeneratedAgreement = documentClass == DocumentType.GENERATED_AGREEMENT;
    }

    // A generated agreement is requested from the session, with a progress dialog shown while it
    // loads. Any other document type asks for confirmation first, with ReferenceClickListener
    // holding the file name.
    if (isGeneratedAgreement) {
      DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));

      Bundle extras = new Bundle();
      int i1 = (ViewConfiguration.getTouchSlop() >> 8) - 1481446965;
      int i2 = getResources().getString(2131886948).substring(0, 53).codePointAt(34) - 1155872399;
      short s1 = (short) (getPackageName().length() - 23);
      int i3 = getPackageName().length() - 41;
      byte b = (byte) (getPackageName().codePointAt(7) - 184);
      Object[] oo = new Object[1];
      decodeString(i1, i2, s1, i3, b, oo);
      // The account itself is sent as a parcel under a key produced by decodeString, together with
      // a false flag.
      extras.putParcelable(((String) oo[0]).intern(), applicantData.account);

      int i4 = AndroidCharacter.getMirror('0') - 1481447013;
      int i5 = getResources().getString(2131886391).substring(0, 5).length() - 1155872338;
      short s2 = (short) (getResources().getString(2131886153).substring(0, 51).length() - 51);
      int i6 = getPackageName().length() - 41;
      byte b1 = (byte) (getResources().getString(2131886233).substring(0, 64).length() - 35);
      Object[] oo2 = new Object[1];
      decodeString(i4, i5, s2, i6, b1, oo2);
      extras.putBoolean(((String) oo2[0]).intern(), false);

      getSession().requestAgreement(extras);
      return;
    }

    DialogHelper.showConfirmDialog(this, 2131887655, 2131887658, new ReferenceClickListener(this, filename), null, true);
    int i1 = counter + 53;
    counterNext = i1 % 128;
  }

  public final void openUrl(String url)
  {
    // Opens the URL with ACTION_VIEW; startActivity throws ActivityNotFoundException when no app
    // can handle it.
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(url));
    startActivity(intent);

    int i = counter + 41;
    counterNext = i % 128;
    if ((i % 2 == 0 ? 52 : 25) != 25) {
      int i1 = 1 / 0;
    }
  }

  @Override
  public final void onApplicantSelected(ApplicantType role)
  {
    // Only MEDE_REKENINGHOUDER and GEMACHTIGDE have an information screen; selecting any other
    // role does nothing.
    switch (role)
    {
      case MEDE_REKENINGHOUDER: {
        showFragment(SignupInfoFragment.newInstance(2131887172, 2131888116, 2131887173));
        int i = counter + 77;
        counterNext = i % 128;
        break;
      }
      default: {
        int i = counterNext + 33;
        counter = i % 128;
        switch (role) {
          case GEMACHTIGDE: {
            showFragment(SignupInfoFragment.newInstance(2131887168, 2131888114, 2131887169));
            int i1 = counter + 107;
            counterNext = i1 % 128;
            if (i1 % 2 == 0) {
              int length = ((Object[]) null).length;
            }
            break;
          }
          default:
            break;
        }
        break;
      }
    }
  }

  @Override
  public final void onApplicantEdited(ApplicantType role)
  {
    // Selecting the role before branching lets onActivityResult and the exclusion loop below know
    // which applicant is being edited.
    applicantData.type = role;

    // An existing applicant is edited in ApplicantFieldActivity (result code 2); a new one goes
    // through CreateAccountActivity with the whole data (result code 4).
    if (applicantData.hasApplicant(role))
    {
      Intent intent = new Intent(this, ApplicantFieldActivity.class);
      intent.putExtra("EXTRA_APPLICANT", applicantData.getApplicant(role));
      intent.putExtra("EXTRA_APPLICANT_METADATA", applicantData.getMetadata(role));
      intent.putExtra("EXTRA_APPLICANT_MINAGE", applicantData.accountDetails.minAge);
      intent.putExtra("EXTRA_PRODUCT_NAME", applicantData.accountDetails.productName);
      intent.putExtra("EXTRA_HIDE_EMPTY", false);

      // Every applicant except the main holder gets a delete button; REKENINGHOUDER gets
      // DeleteFunction.NONE.
      if ((applicantData.type == ApplicantType.REKENINGHOUDER ? 1 : 0) != 1) {
        intent.putExtra("EXTRA_DELETE_BUTTON_FUNCTION", (Parcelable) AbstractDeleteListFragment.DeleteFunction.DELETE);
        int i = counterNext + 15;
        counter = i % 128;
      } else {
        int i = counter + 113;
        counterNext = i % 128;
        if (i % 2 == 0) {
          intent.putExtra("EXTRA_DELETE_BUTTON_FUNCTION", (Parcelable) AbstractDeleteListFragment.DeleteFunction.NONE);
          ((CreateAccountActivity2) null).superHashCode();
        } else {
          intent.putExtra("EXTRA_DELETE_BUTTON_FUNCTION", (Parcelable) AbstractDeleteListFragment.DeleteFunction.NONE);
        }
      }

      // The contra account is passed only when the external address is not shared.
      if ((!applicantData.account.shareExternalAddress ? 36 : 2) == 36)
      {
        intent.putExtra("EXTRA_APPLICANT_CONTRA_ACCOUNT_DATA",
                applicantData.account.contraAccount);
      }

      ArrayList ssnsInUse = new ArrayList();
      ArrayList accountsInUse = new ArrayList();

      // Collects the SSNs and non-empty account numbers of every other applicant and sends them as
      // exclusion lists. For example, with three applicants, editing one yields two SSNs; a null
      // or empty account number is skipped.
      for (Applicant applicant : applicantData.form.applicants) {
        if (applicant.type == applicantData.type) {
          continue;
        }

        ssnsInUse.add(applicant.ssn);

        String accountNumber = applicant.accountNumber;
        boolean hasAccount = false;
        if ((accountNumber != null ? 87 : 20) != 20) {
          int i1 = counterNext + 81;
          counter = i1 % 128;
          boolean empty = accountNumber.isEmpty();
          if (i1 % 2 != 0) {
            ((CreateAccountActivity2) null).superHashCode();
          }
          if (!empty) {
            int i2 = counterNext + 49;
            counter = i2 % 128;
            hasAccount = true;
          }
        }
        if (hasAccount) {
          accountsInUse.add(applicant.accountNumber);
        }
      }
      intent.putExtra("EXTRA_EXCLUDED_SSNS", ssnsInUse);
      intent.putExtra("EXTRA_EXCLUDED_ACCOUNTS", accountsInUse);
      startActivityForResult(intent, 2);
      // The slide animations replace the default activity transition.
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      return;
    }

    Intent intent = new Intent(this, CreateAccountActivity.class);
    intent.putExtra("EXTRA_CREATE_ACCOUNT_DATA", applicantData);
    startActivityForResult(intent, 4);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    boolean allPermissionsGranted;
    // An empty result array, as happens when the request is interrupted, counts as denied; only
    // the first result is checked because a single permission was requested.
    if ((grantResults.length > 0 ? 18 : 4) != 4) {
      int i = counter + 91;
      counterNext = i % 128;
      allPermissionsGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
    } else {
      allPermissionsGranted = false;
    }

    if ((allPermissionsGranted ? 98 : 21) != 21)
    {
      int i = counter + 69;
      counterNext = i % 128;
      if ((i % 2 == 0 ? 3 : 98) != 3) {
        // The permission was granted, so the crop that onActionBarVisibilityChanged could not
        // start runs now.
        startPhotoCrop();
      } else {
        startPhotoCrop();
        int length = ((Object[]) null).length;
      }
      return;
    }

    // On denial a dialog is shown whose positive listener is bound to this activity and whose
    // other button uses DismissClickListener2.
    DialogHelper.show(this, 2131887720, 2131887066, 2131887688, 2131887663, new LogoClickListener(this), DismissClickListener2.INSTANCE, false);
  }

  public final void openExternal()
  {
    int i = counter + 117;
    counterNext = i % 128;
    boolean local = i % 2 == 0;
    // Opens this app's system settings screen, where the user can grant the permission by hand.
    ExternalIntents.openAppSettings(this);
    if (local) {
      int i3 = 2 / 0;
    }
    int i3 = counter + 39;
    counterNext = i3 % 128;
  }

  public final void goBack() {
    int i = counterNext + 13;
    counter = i % 128;
    boolean local = i % 2 != 0;
    if (local) {
      // Delegates to onBackPressed, so the verification confirmation dialog rules apply here too.
      onBackPressed();
      ((CreateAccountActivity2) null).superHashCode();
    } else {
      onBackPressed();
    }
    int i2 = counter + 23;
    counterNext = i2 % 128;
  }

  @Override
  public final void onContinue()
  {
    int i = counterNext + 65;
    counter = i % 128;
    if ((i % 2 != 0 ? 0 : 1) != 1) {
      int i1 = 18 / 0;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }

  static final class ActionReceiver extends BroadcastReceiver
  {
    /**
     * keyA to keyD are the four 16-bit key parts used by decodeString below.
     */
    private static char keyA = 'U';
    private static int counterNext = 1;
    private static char keyB = '\u0681';
    private static int counter;
    private static char keyC = '\uacd9';
    private static char keyD = '\u1172';
    /**
     * The activity whose fields and methods the receiver reads and calls.
     */
    private final CreateAccountActivity2 owner;

    private ActionReceiver(CreateAccountActivity2 owner)
    {
      this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
      try {
        int i = counterNext + 41;
        counter = i % 128;
        String action;
        boolean firstActionMatched;
        if ((i % 2 != 0 ? 58 : 71) != 58) {
          // Both branches compare the intent action with the first action string produced by
          // decodeString; String.equals returns false for a null action.
          action = intent.getAction();
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          int length = 41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
          char[] encoded = {};
          Object[] oo = new Object[1];
          decodeString(length, encoded, oo);
          firstActionMatched = ((String) oo[0]).intern().equals(action);
        } else {
          action = intent.getAction();
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          int length = (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1) + 69;
          char[] encoded = {};
          Object[] oo = new Object[1];
          decodeString(length, encoded, oo);
          firstActionMatched = ((String) oo[0]).intern().equals(action);
        }

        // On the first action, opens ProductActivity with the product name and a flag that is true
        // when the main holder's account number is null or empty, then closes the progress dialog.
        if (firstActionMatched) {
          Intent newProductIntent = new Intent(owner, ProductActivity.class);
          newProductIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          newProductIntent.putExtra("EXTRA_PRODUCT_NAME", owner.productName);
          newProductIntent.putExtra("EXTRA_HAS_AI_IDENTIFICATION",
              TextUtils.isEmpty(owner.applicantData.getApplicant(ApplicantType.REKENINGHOUDER).accountNumber));
          owner.startActivity(newProductIntent);
          DialogHelper.dismissProgress(owner, false);
          return;
        }

        int length = TextUtils.lastIndexOf("", '0', 0) + 48;
        char[] encoded = {};
        Object[] oo = new Object[1];
        decodeString(length, encoded, oo);
        // Actions other than the second decoded one go to owner.handleBroadcast. The second one
        // reads a file name and a format extra, and for PDF calls a static write(activity,
        // fileName) resolved by reflection.
        if ((((String) oo[0]).intern().equals(action) ? 63 : 19) != 63) {
          owner.handleBroadcast(intent);
        } else {
          int i2 = counter + 41;
          counterNext = i2 % 128;

          int length1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 32;
          char[] encoded1 = {};
          Object[] oo1 = new Object[1];
          decodeString(length1, encoded1, oo1);
          String fileName = intent.getStringExtra(((String) oo1[0]).intern());

          int length2 = ExpandableListView.getPackedPositionType(0L) + 36;
          char[] encoded2 = {};
          Object[] oo2 = new Object[1];
          decodeString(length2, encoded2, oo2);
          if (intent.getStringExtra(((String) oo2[0]).intern()).equals(DocumentFormat2.PDF.value)) {
            CreateAccountActivity2 activity = owner;
            try {
              Object[] args = new Object[2];
              args[1] = fileName;
              args[0] = activity;
              float maxVolume = AudioTrack.getMaxVolume();
              int i6 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
              int i7 = Color.alpha(0) + 721;
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              ((Class) ClassResolver.resolve(i6, i7,
                  (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15785)))
                  .getMethod("write", BottomNavActivity.class, String.class).invoke(null, args);
            } catch (Throwable localObject7) {
              // Unwraps the reflection exception so the original cause propagates, and rethrows
              // the wrapper itself when there is no cause.
              Throwable cause = localObject7.getCause();
              if (cause != null) {
                throw cause;
              }
              throw localObject7;
            }
          }
        }

        // The progress dialog is closed after any action except the first, which closes it itself
        // before returning.
        DialogHelper.dismissProgress(owner, false);
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int size, char[] chars, Object[] oo) {
      // Processes the input in pairs of chars with 16 Feistel-style rounds in the manner of TEA
      // decryption. Each round subtracts a mix of the other half's shifts, the keys and a running
      // delta, and char arithmetic wraps at 16 bits. The delta starts at 58224 and drops by 40503
      // each round. The input length must be even, and the first size chars form the result.
      String decoded;
      synchronized (TeaDecoderState.LOCK) {
        char[] cc = new char[chars.length];
        TeaDecoderState.index = 0;
        char[] pair = new char[2];
        while (TeaDecoderState.index < chars.length) {
          pair[0] = chars[TeaDecoderState.index];
          pair[1] = chars[TeaDecoderState.index + 1];
          int delta = 58224;
          for (int round = 0; round < 16; round++) {
            pair[1] -= pair[0] + delta ^ (pair[0] << 4) + keyD ^ (pair[0] >>> 5) + keyA;
            pair[0] -= pair[1] + delta ^ (pair[1] << 4) + keyB ^ (pair[1] >>> 5) + keyC;
            delta -= 40503;
          }
          cc[TeaDecoderState.index] = pair[0];
          cc[TeaDecoderState.index + 1] = pair[1];
          TeaDecoderState.index += 2;
        }
        // Requesting more chars than were decoded throws IndexOutOfBoundsException.
        decoded = new String(cc, 0, size);
      }
      oo[0] = decoded;
    }

    /**
     * Same erased-cast rethrow as the outer class's helper, letting checked exceptions escape
     * onReceive.
     */
    private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }

  static final class StateReceiver extends BroadcastReceiver
  {
    private static long keyLong = -4046028785884692369L;
    private static int counter;
    private static int counterNext = 1;
    private final CreateAccountActivity2 owner;

    private StateReceiver(CreateAccountActivity2 owner)
    {
      this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
      // Unregisters on the first broadcast and clears the owner's reference, so it acts at most
      // once per onAgree.
      LocalBroadcasts.getInstance(owner).unregisterReceiver(owner.stateReceiver);
      owner.stateReceiver = null;

      String action = intent.getAction();

      long elapsedRealtime = SystemClock.elapsedRealtime();
      int length = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
      char[] encoded = {};
      Object[] oo = new Object[1];
      decodeString(length, encoded, oo);

      // The first action leads to the documents being loaded and the data saved; the second is
      // passed to handleBroadcast; any other action only closes the progress dialog.
      if ((((String) oo[0]).intern().equals(action) ? 8 : 58) != 58)
      {
        owner.submitWithDocuments(owner.applicantData);
        int i1 = counterNext + 41;
        counter = i1 % 128;
      }
      else
      {
        int length1 = 1 - TextUtils.indexOf("", "");
        char[] encoded1 = {};
        Object[] oo1 = new Object[1];
        decodeString(length1, encoded1, oo1);
        if (((String) oo1[0]).intern().equals(action)) {
          int i2 = counterNext + 125;
          counter = i2 % 128;
          if ((i2 % 2 != 0 ? 61 : 3) != 61) {
            owner.handleBroadcast(intent);
          } else {
            owner.handleBroadcast(intent);
            int i3 = 77 / 0;
          }
        }
      }

      // Closes the progress dialog opened in onAgree, whatever the action was.
      DialogHelper.dismissProgress(owner, false);
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int size, char[] chars, Object[] oo) {
      // XorDecoderState.prepare returns a char array whose first four entries act as the key. From
      // index 4 on, each char is xored with key entry index mod 4 and with (index - 4) times
      // keyLong narrowed to 16 bits, and the key prefix is dropped from the result. At index 4 the
      // product term is zero, so only entry 0 is xored in.
      String decoded;
      synchronized (XorDecoderState.LOCK) {
        char[] cc = XorDecoderState.prepare(keyLong, chars, size);
        XorDecoderState.index = 4;
        while (XorDecoderState.index < cc.length) {
          XorDecoderState.offset = XorDecoderState.index - 4;
          cc[XorDecoderState.index] = (char) (int) (cc[XorDecoderState.index]
              ^ cc[XorDecoderState.index % 4]
              ^ XorDecoderState.offset * keyLong);
          XorDecoderState.index++;
        }
        decoded = new String(cc, 4, cc.length - 4);
      }
      oo[0] = decoded;
    }
  }
}
