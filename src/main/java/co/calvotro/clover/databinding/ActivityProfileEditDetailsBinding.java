/*
 * Binds the views of a profile details editing screen under a ConstraintLayout root. These are a
 * close button, heading texts, label and value TextViews for each profile detail, and 28 divider
 * Views. The private constructor stores every reference once in a final field, and the two root
 * accessors return that same root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfileEditDetailsBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The only field that is not a TextView, apart from the root and the dividers.
	 */
	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView descriptionText;

	/**
	 * Value fields hold the shown detail text; most sit next to a matching label field, but the
	 * pairing is by name only and nothing here links them.
	 */
	@NonNull
	public final TextView bioValue;

	@NonNull
	public final TextView locationValue;

	@NonNull
	public final TextView nameValue;

	@NonNull
	public final TextView emailValue;

	@NonNull
	public final TextView phoneValue;

	@NonNull
	public final TextView birthdayValue;

	/**
	 * Declared after birthdayValue, while the later pairs put the label first; the constructor
	 * parameters follow this same order.
	 */
	@NonNull
	public final TextView birthdayLabel;

	/**
	 * saveLabel sits among the detail labels in both field and parameter order, between
	 * birthdayLabel and genderLabel.
	 */
	@NonNull
	public final TextView saveLabel;

	@NonNull
	public final TextView genderLabel;

	@NonNull
	public final TextView genderValue;

	@NonNull
	public final TextView ageLabel;

	@NonNull
	public final TextView ageValue;

	@NonNull
	public final TextView starSignLabel;

	@NonNull
	public final TextView starSignValue;

	@NonNull
	public final TextView heightLabel;

	@NonNull
	public final TextView heightValue;

	@NonNull
	public final TextView drinkingLabel;

	@NonNull
	public final TextView drinkingValue;

	/**
	 * interestsValue follows interestsText directly, but languagesValue comes only after the
	 * smoking fields and childrenLabel, so the languages pair is split in both field and parameter
	 * order.
	 */
	@NonNull
	public final TextView interestsText;

	@NonNull
	public final TextView interestsValue;

	@NonNull
	public final TextView languagesText;

	@NonNull
	public final TextView smokingLabel;

	@NonNull
	public final TextView smokingValue;

	/**
	 * Unlike the other labels it has no matching value field in this class.
	 */
	@NonNull
	public final TextView childrenLabel;

	@NonNull
	public final TextView languagesValue;

	@NonNull
	public final TextView occupationLabel;

	@NonNull
	public final TextView occupationValue;

	@NonNull
	public final TextView educationLabel;

	@NonNull
	public final TextView educationValue;

	/**
	 * websiteText is the last TextView argument; the divider parameters begin right after it.
	 */
	@NonNull
	public final TextView websiteText;

	/**
	 * Twenty-eight separate divider fields, numbered 1 to 28 in declaration, parameter and
	 * assignment order; the number is the only thing telling them apart.
	 */
	@NonNull
	public final View divider1;

	@NonNull
	public final View divider2;

	@NonNull
	public final View divider3;

	@NonNull
	public final View divider4;

	@NonNull
	public final View divider5;

	@NonNull
	public final View divider6;

	@NonNull
	public final View divider7;

	@NonNull
	public final View divider8;

	@NonNull
	public final View divider9;

	@NonNull
	public final View divider10;

	@NonNull
	public final View divider11;

	@NonNull
	public final View divider12;

	@NonNull
	public final View divider13;

	@NonNull
	public final View divider14;

	@NonNull
	public final View divider15;

	@NonNull
	public final View divider16;

	@NonNull
	public final View divider17;

	@NonNull
	public final View divider18;

	@NonNull
	public final View divider19;

	@NonNull
	public final View divider20;

	@NonNull
	public final View divider21;

	@NonNull
	public final View divider22;

	@NonNull
	public final View divider23;

	@NonNull
	public final View divider24;

	@NonNull
	public final View divider25;

	@NonNull
	public final View divider26;

	@NonNull
	public final View divider27;

	@NonNull
	public final View divider28;

	/**
	 * Every argument is positional, and all but closeButton and the dividers are TextView, so a
	 * misordered call still compiles and silently binds the wrong views; keep callers in step with
	 * this exact parameter order.
	 */
	private ActivityProfileEditDetailsBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageButton closeButton, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull TextView descriptionText,
			@NonNull TextView bioValue, @NonNull TextView locationValue,
			@NonNull TextView nameValue, @NonNull TextView emailValue,
			@NonNull TextView phoneValue, @NonNull TextView birthdayValue, @NonNull TextView birthdayLabel,
			@NonNull TextView saveLabel, @NonNull TextView genderLabel,
			@NonNull TextView genderValue, @NonNull TextView ageLabel, @NonNull TextView ageValue,
			@NonNull TextView starSignLabel, @NonNull TextView starSignValue, @NonNull TextView heightLabel,
			@NonNull TextView heightValue, @NonNull TextView drinkingLabel,
			@NonNull TextView drinkingValue, @NonNull TextView interestsText,
			@NonNull TextView interestsValue, @NonNull TextView languagesText,
			@NonNull TextView smokingLabel, @NonNull TextView smokingValue, @NonNull TextView childrenLabel,
			@NonNull TextView languagesValue, @NonNull TextView occupationLabel,
			@NonNull TextView occupationValue, @NonNull TextView educationLabel,
			@NonNull TextView educationValue, @NonNull TextView websiteText, @NonNull View divider1,
			@NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
			@NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
			@NonNull View divider8, @NonNull View divider9, @NonNull View divider10,
			@NonNull View divider11, @NonNull View divider12, @NonNull View divider13,
			@NonNull View divider14, @NonNull View divider15, @NonNull View divider16,
			@NonNull View divider17, @NonNull View divider18, @NonNull View divider19,
			@NonNull View divider20, @NonNull View divider21, @NonNull View divider22,
			@NonNull View divider23, @NonNull View divider24, @NonNull View divider25,
			@NonNull View divider26, @NonNull View divider27, @NonNull View divider28) {
		// Plain assignments with no null checks; @NonNull is only an annotation and does not stop
		// null at runtime.
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.descriptionText = descriptionText;
		this.bioValue = bioValue;
		this.locationValue = locationValue;
		this.nameValue = nameValue;
		this.emailValue = emailValue;
		this.phoneValue = phoneValue;
		this.birthdayValue = birthdayValue;
		this.birthdayLabel = birthdayLabel;
		this.saveLabel = saveLabel;
		this.genderLabel = genderLabel;
		this.genderValue = genderValue;
		this.ageLabel = ageLabel;
		this.ageValue = ageValue;
		this.starSignLabel = starSignLabel;
		this.starSignValue = starSignValue;
		this.heightLabel = heightLabel;
		this.heightValue = heightValue;
		this.drinkingLabel = drinkingLabel;
		this.drinkingValue = drinkingValue;
		this.interestsText = interestsText;
		this.interestsValue = interestsValue;
		this.languagesText = languagesText;
		this.smokingLabel = smokingLabel;
		this.smokingValue = smokingValue;
		this.childrenLabel = childrenLabel;
		this.languagesValue = languagesValue;
		this.occupationLabel = occupationLabel;
		this.occupationValue = occupationValue;
		this.educationLabel = educationLabel;
		this.educationValue = educationValue;
		this.websiteText = websiteText;
		// Dividers are assigned in number order after websiteText, matching the parameter list.
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
		this.divider5 = divider5;
		this.divider6 = divider6;
		this.divider7 = divider7;
		this.divider8 = divider8;
		this.divider9 = divider9;
		this.divider10 = divider10;
		this.divider11 = divider11;
		this.divider12 = divider12;
		this.divider13 = divider13;
		this.divider14 = divider14;
		this.divider15 = divider15;
		this.divider16 = divider16;
		this.divider17 = divider17;
		this.divider18 = divider18;
		this.divider19 = divider19;
		this.divider20 = divider20;
		this.divider21 = divider21;
		this.divider22 = divider22;
		this.divider23 = divider23;
		this.divider24 = divider24;
		this.divider25 = divider25;
		this.divider26 = divider26;
		this.divider27 = divider27;
		this.divider28 = divider28;
	}

	/**
	 * Delegates to getRootLayout so both accessors share one source; this one is typed as View for
	 * the ViewBinding interface.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	/**
	 * Returns the root with its ConstraintLayout type, for callers that need layout-specific
	 * methods.
	 */
	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}
}
