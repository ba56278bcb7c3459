package co.calvotro.clover.Adapters;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.TwentyQuestionsActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;

import java.util.ArrayList;

public class TwentyQuestionsCompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW = 0;

    private int matches = 0;
    private final ArrayList<TwentyQuestionsActivity.TwentyQuestionsComparedObject> alAnswered;
    private Context context = null;
    private TwentyQuestionsActivity.TwentyQuestionUserObject otherUser;

    /**
     * Constructor that takes the context, the number of matching answers, the list of compared
     * answers and the other user.
     */
    public TwentyQuestionsCompareAdapter(Context context,
                                         int matches,
                                         ArrayList<TwentyQuestionsActivity.TwentyQuestionsComparedObject> alAnswered,
                                         TwentyQuestionsActivity.TwentyQuestionUserObject otherUser)
    {
        this.alAnswered = alAnswered;
        this.context = context;
        this.matches = matches;
        this.otherUser = otherUser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_twenty_question_list, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_row_twenty_questons_compare, parent, false);
            return new ItemViewHolder(v);
        }

    }

    /**
     * Position 0 is the header, showing the number of matching answers and the photos of both
     * users. Every other row shows the left and right answers, in black when they match and in
     * the separator colour when they differ.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == HEADER_VIEW) {
            HeaderViewHolder headerViewHolder =(HeaderViewHolder) holder;
            headerViewHolder.headerText.setText(String.format("You and %1$s have answered %2$d %3$s the same", otherUser.name, matches, matches > 1 ? "questions" : "question"));
            PhotoManager.getInstance().loadThumbnail(context, headerViewHolder.leftImage, alAnswered.get(position).label, "".equalsIgnoreCase(otherUser.pronoun) ? "" : "");
            PhotoManager.getInstance().loadThumbnail(context, headerViewHolder.rightImage, alAnswered.get(position).otherLabel, SessionHelper.getPhotoUrl());
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.llCompare.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            itemViewHolder.tvAnswerLeft.setText(alAnswered.get(position).label.replace("\n", " "));
            itemViewHolder.tvAnswerRight.setText(alAnswered.get(position).otherLabel.replace("\n", " "));
            //set text color to black if answer is the same
            if (alAnswered.get(position).matched == false) {
                itemViewHolder.tvAnswerLeft.setTextColor(ContextCompat.getColor(context, R.color.cloverSeparator));
                itemViewHolder.tvAnswerRight.setTextColor(ContextCompat.getColor(context, R.color.cloverSeparator));
            } else {
                itemViewHolder.tvAnswerLeft.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                itemViewHolder.tvAnswerRight.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
            if (position <= alAnswered.size() - 2){
                itemViewHolder.vDivider.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.vDivider.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return alAnswered.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;
        private ImageView leftImage, rightImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tv_twenty_questions_list_header);
            leftImage = itemView.findViewById(R.id.iv_single_twenty_questions_left);
            rightImage = itemView.findViewById(R.id.iv_single_twenty_questions_right);
        }
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    class ItemViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout llCompare, llImageLeft,llImageRight;
        TextView tvAnswerLeft, tvAnswerRight;
        ImageView ivMatchLeft, ivMatchRight;
        View vDivider;
        public ItemViewHolder(View itemView)
        {
            super(itemView);
            //get textviews and image views for displaying text of questions and whether answers match
            tvAnswerLeft = (TextView) itemView.findViewById(R.id.tv_single_twenty_questions_left);
            tvAnswerRight = (TextView) itemView.findViewById(R.id.tv_single_twenty_questions_right);
            ivMatchLeft = (ImageView) itemView.findViewById(R.id.iv_single_twenty_questions_left);
            ivMatchRight = (ImageView) itemView.findViewById(R.id.iv_single_twenty_questions_right);
            llCompare = (LinearLayout) itemView.findViewById(R.id.ll_single_twenty_questions_compare);
            llImageLeft = (LinearLayout) itemView.findViewById(R.id.ll_single_twenty_questions_left);
            llImageRight = (LinearLayout) itemView.findViewById(R.id.ll_single_twenty_questions_right);
            vDivider = itemView.findViewById(R.id.v_single_twenty_questions_divider);
        }
    }
}
