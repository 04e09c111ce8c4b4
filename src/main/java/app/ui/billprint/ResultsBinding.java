/*
 * Holds the views of two dashboard layouts in one class. bind maps the dashboard layout into the
 * first constructor. inflate maps the offline dashboard into the same constructor, passing null
 * where that layout has no counterpart, and then sets the heading and count fields. A second
 * constructor fills the shared fields from other view types, so several fields are declared as
 * View, ViewGroup or Object. The views a field holds depend on which method built the instance.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.syvoria.upcl.smartbilling.R;

public final class ResultsBinding {
    public final NestedScrollView scrollView;
    /**
     * Holds autv_subdivision when built by bind; null when built by inflate.
     */
    public final View headerView;
    /**
     * firstCard holds regularBilling_cv from bind or offlineBilling_cv from inflate. secondCard
     * holds solarBilling_cv or refreshData_CV.
     */
    public final CardView firstCard;
    /**
     * Holds what r_2.d returns for dashboard_header when built by bind; null when built by
     * inflate.
     */
    public final Object infoView;
    public final CardView secondCard;
    public final View sectionView;
    public final View footerView;
    /**
     * Holds dashboard_row3 from bind. From inflate it holds uploadPendingData_CV, cast to
     * LinearLayout by the constructor's parameter type.
     */
    public final ViewGroup container;
    public final Object guidelineView;
    /**
     * From bind, thirdCard to sixthCard hold setting_CV, imageSync_CV, otherOptionDashboard_CV and
     * billingReport_CV. From inflate they hold downloadData_CV, otherOption_CV,
     * uploadBilledData_CV and pendingReportData_CV.
     */
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final CardView fifthCard;
    public final CardView sixthCard;
    /** Offline dashboard (first constructor) only: the heading and the count texts. */
    public TopHeading topHeading;
    /**
     * Not final: assigned only by inflate after construction, so they stay null on every other
     * instance.
     */
    public TextView tvBilledcount;
    public TextView tvDownloadCount;
    public TextView tvDownloadCountRef;

    /**
     * Wraps the heading view so callers reach it as topHeading.headingText; inflate creates it
     * through the package-private constructor.
     */
    public static final class TopHeading {
        public final View headingText;

        TopHeading(View headingText) {
            this.headingText = headingText;
        }
    }

    /** Binds the dashboard (fragment_dashboard) through the first constructor. */
    public static ResultsBinding bind(View root) {
        // The root must be a NestedScrollView. Each lookup is cast to its parameter type, so a
        // mismatched view under an id throws ClassCastException.
        return new ResultsBinding((NestedScrollView) root, root.findViewById(R.id.autv_subdivision),
                root.findViewById(R.id.regularBilling_cv),
                com.google.android.gms.internal.mlkit_common.r_2.d(root.findViewById(R.id.dashboard_header)),
                root.findViewById(R.id.solarBilling_cv), root.findViewById(R.id.dashboard_row1),
                root.findViewById(R.id.dashboard_row2), root.findViewById(R.id.dashboard_row3),
                root.findViewById(R.id.offline_CL), root.findViewById(R.id.setting_CV),
                root.findViewById(R.id.imageSync_CV), root.findViewById(R.id.otherOptionDashboard_CV),
                root.findViewById(R.id.billingReport_CV));
    }

    /** Inflates the offline dashboard (fragment_offline_dashboard) through the first constructor. */
    public static ResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching and then added by hand, so root is always the
        // inflated view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_offline_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast on null selects the first constructor. A bare null there would also fit the
        // second constructor's CardView parameter, and the call would be ambiguous. Null goes to
        // headerView, infoView, sectionView, footerView and guidelineView.
        ResultsBinding binding = new ResultsBinding((NestedScrollView) root, (AutoCompleteTextView) null,
                root.findViewById(R.id.offlineBilling_cv), null, root.findViewById(R.id.refreshData_CV),
                null, null, root.findViewById(R.id.uploadPendingData_CV), null,
                root.findViewById(R.id.downloadData_CV), root.findViewById(R.id.otherOption_CV),
                root.findViewById(R.id.uploadBilledData_CV), root.findViewById(R.id.pendingReportData_CV));
        // These lookups happen after construction and only on this path; a missing id leaves the
        // field null.
        binding.topHeading = new TopHeading(root.findViewById(R.id.heading_text));
        binding.tvBilledcount = root.findViewById(R.id.tv_billedcount);
        binding.tvDownloadCount = root.findViewById(R.id.tv_downloadCount);
        binding.tvDownloadCountRef = root.findViewById(R.id.tv_downloadCountRef);
        return binding;
    }

    /**
     * Used by both bind and inflate. The parameter names say card, but the types follow the
     * layouts' views, and headerView, infoView, sectionView, footerView and guidelineView may be
     * null.
     */
    public ResultsBinding(NestedScrollView nestedScrollView, AutoCompleteTextView primaryCard, CardView secondaryCard, com.google.android.gms.internal.mlkit_common.r_2 tertiaryCard, CardView quaternaryCard, LinearLayout quinaryCard, LinearLayout senaryCard, LinearLayout septenaryCard, ConstraintLayout octonaryCard, CardView nonaryCard, CardView denaryCard, CardView undenaryCard, CardView duodenaryCard) {
        this.scrollView = nestedScrollView;
        this.headerView = primaryCard;
        this.firstCard = secondaryCard;
        this.infoView = tertiaryCard;
        this.secondCard = quaternaryCard;
        this.sectionView = quinaryCard;
        this.footerView = senaryCard;
        this.container = septenaryCard;
        this.guidelineView = octonaryCard;
        this.thirdCard = nonaryCard;
        this.fourthCard = denaryCard;
        this.fifthCard = undenaryCard;
        this.sixthCard = duodenaryCard;
    }

    /**
     * Fills the shared fields from another set of types: a Guideline into headerView, a
     * BillRowBinding into guidelineView and a CardView into container. topHeading and the count
     * texts stay null.
     */
    public ResultsBinding(NestedScrollView nestedScrollView, CardView card, Guideline headerText, CardView card1, CardView card2, CardView card3, CardView card4, app.ui.views.BillRowBinding itemBinding, TextView itemsContainer, TextView summaryText, TextView suggestionSpinner, CardView submitButton, CardView button) {
        this.scrollView = nestedScrollView;
        this.firstCard = card;
        this.headerView = headerText;
        this.secondCard = card1;
        this.thirdCard = card2;
        this.fourthCard = card3;
        this.fifthCard = card4;
        this.guidelineView = itemBinding;
        this.infoView = itemsContainer;
        this.sectionView = summaryText;
        this.footerView = suggestionSpinner;
        this.sixthCard = submitButton;
        this.container = button;
    }
}
