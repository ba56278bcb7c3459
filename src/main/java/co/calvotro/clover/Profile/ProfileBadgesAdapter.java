/*
 * Shows profile badge tiles in a RecyclerView, each made of a circular background, a badge icon
 * layered over it and a title, styled as earned or never earned. The constructor builds the shared
 * drawables and the filter once. onCreateViewHolder inflates a tile and wires a tap that opens
 * ProfileBadgesActivity for that badge's type. onBindViewHolder wipes a recycled tile and restyles
 * it. The row count comes from the list passed to the constructor, but each row's data is looked
 * up by position in the BadgeProfileManager singleton, so the two must agree in order and length.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.ModelClasses.Badge;
import co.calvotro.clover.ModelClasses.BadgeProfile;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.BadgeProfileManager;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfileBadgesActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Every tile uses the same holder type, so no view-type handling is needed and binding can cast
 * straight to BadgeHolder.
 */
public class ProfileBadgesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * A copy of the constructor's list, so later changes to the caller's list don't change the row
     * count; in this class only its size is read.
     */
    public List<BadgeProfile> badges;
    /**
     * A single circular drawable reused by every never-earned tile; binding never puts a color
     * filter on it, so sharing the instance doesn't leak a tint between rows.
     */
    private RoundedBitmapDrawable unearnedDrawable;
    private int whiteColor;
    /**
     * Seventeen circular drawables wrapping one white bitmap; an earned tile uses the entry at its
     * adapter position as the white base that its color filter tints.
     */
    private List<RoundedBitmapDrawable> placeholderDrawables;
    /**
     * Redraws the overlay icon's opaque pixels in the translucent-white resource color, keeping
     * the icon's shape; applied only to earned tiles.
     */
    private ColorFilter overlayFilter;

    /**
     * The view fields stay null until onCreateViewHolder looks them up, so the holder is only
     * usable once that method has filled them.
     */
    static class BadgeHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView image;
        ImageView overlayImage;
        TextView title;
        BadgeHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds every shared drawable up front, so binding, which runs on each scroll, only swaps
     * references and sets filters instead of allocating bitmaps.
     */
    public ProfileBadgesAdapter(Context ctx, List<BadgeProfile> badges) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        this.badges = new ArrayList<>();
        this.badges.addAll(badges);

        int color = ContextCompat.getColor(context, R.color.badge_unearned_button);
        // The 100x100 bitmap is a single flat color; setCircular on the drawable turns it into a
        // disc, whatever size the ImageView draws it at.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);

        unearnedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), b);
        unearnedDrawable.setCircular(true);

        whiteColor = ContextCompat.getColor(context, R.color.white);

        // Second bitmap, filled white, which backs every placeholder drawable made in the loop
        // below.
        int white = ContextCompat.getColor(context, R.color.white);
        b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(white);

        placeholderDrawables = new ArrayList<>();
        // One distinct drawable object per slot, all over the same bitmap; binding an earned tile
        // reads index pos, so earned tiles expect a position from 0 to 16.
        for (int i = 0; i < 17; i++) {
            RoundedBitmapDrawable placeHolderDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), b);
            placeHolderDrawable.setCircular(true);
            placeholderDrawables.add(placeHolderDrawable);
        }

        int transparentWhite = ContextCompat.getColor(context, R.color.transparent_white_percent_90);
        overlayFilter = new PorterDuffColorFilter(transparentWhite, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = inflater.inflate(R.layout.adapter_badges, parent, false);
        final BadgeHolder holder = new BadgeHolder(v);

        holder.container = v.findViewById(R.id.item_badge_container);
        holder.image = v.findViewById(R.id.item_badge_image);
        holder.overlayImage = v.findViewById(R.id.item_badge_image_overlay);
        holder.title = v.findViewById(R.id.item_badge_title);

        // The listener reads the holder's current position on each tap instead of capturing one,
        // because a holder is rebound to other positions as the list scrolls.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means the holder is no longer bound to an adapter item (for
                // example while being removed), so the tap is ignored.
                int pos = holder.getAdapterPosition();
                // The upper bound is inclusive of BadgeProfileEnum.OPENBOOK.NUM, not the list size
                // used when binding.
                if (pos < 0 || pos > BadgeProfileEnum.OPENBOOK.NUM)
                    return;

                // The tap resolves the badge through the manager rather than the adapter's own
                // list; a null badge ends the tap without opening anything.
                Badge badge = BadgeProfileManager.getInstance().getBadgeAtPos(pos);
                if (badge == null)
                    return;

                // Only a ProfileActivity host can start the detail screen; with any other context
                // the tap does nothing. SINGLE_TOP keeps repeated taps from stacking
                // ProfileBadgesActivity, and the result comes back to the activity under request
                // code 503.
                if (context instanceof ProfileActivity) {
                    Intent badgesIntent = new Intent(context, ProfileBadgesActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("BADGES_TYPE", badge.getType());

                    ((ProfileActivity) context).startActivityForResult(badgesIntent, 503);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder creates nothing but BadgeHolder.
        BadgeHolder badgeHolder = (BadgeHolder) holder;
        // clear views for recycled views
        badgeHolder.image.clearColorFilter();
        // Filters, drawables and tags are reset first so an earlier badge's tint or icon never
        // shows on a reused tile; the title text is not cleared here.
        badgeHolder.image.setImageDrawable(null);
        badgeHolder.image.setTag(null);

        badgeHolder.overlayImage.clearColorFilter();
        badgeHolder.overlayImage.setImageDrawable(null);
        badgeHolder.overlayImage.setTag(null);

        // Uses the holder's adapter position rather than the position argument and stops for an
        // out-of-range value, leaving the tile blank.
        int pos = badgeHolder.getAdapterPosition();
        if ((pos < 0) || (pos >= badges.size()))
            return;

        // The same manager lookup the tap uses; a badge counts as earned only when it exists and
        // its earned timestamp is nonzero, so a null badge falls into the unearned branch.
        Badge badge = BadgeProfileManager.getInstance().getBadgeAtPos(pos);
        boolean earnedBadge = (badge != null) && (badge.getEarnedTs() != 0);
        if (earnedBadge) {
            // No null check is needed here because the earned test already proved the lookup at
            // this position is non-null.
            pos = badgeHolder.getAdapterPosition();
            BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadgeAtPos(pos);
            String url = badgeProfile.getUrl();
            String overlayUrl = badgeProfile.getUrlBackground();
            // The tags keep the badge's image and background URLs on the views themselves; nothing
            // in this class reads them back.
            badgeHolder.image.setTag(url);
            badgeHolder.overlayImage.setTag(overlayUrl);

            // For example, position 3 takes placeholderDrawables.get(3), so no earned tile shares
            // its base drawable with another position.
            badgeHolder.image.setImageDrawable(placeholderDrawables.get(pos));

            // SRC_ATOP keeps the white disc's alpha and fills it with the badge's color, giving a
            // colored circle. Each case then sets the icon and title. A type with no case, such as
            // 13, leaves the overlay empty and keeps whatever title the tile last showed.
            switch (badgeProfile.getType()) {
                case 1:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_celebrity), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_celebrity);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_celebrity));
                    break;
                case 2:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_desirable), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_desirable);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_desirable));
                    break;
                case 3:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_irresistible), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_irresistible);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_irresistible));
                    break;
                case 4:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_legendary), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_legendary);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_legendary));
                    break;
                case 7:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_adventurous), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_adventurous);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_adventurous));
                    break;

                case 5:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_charmer), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_charmer);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_charmer));
                    break;
                case 6:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_comedian), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_comedian);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_comedian));
                    break;
                case 9:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_guru), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_guru);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_guru));
                    break;
                case 8:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_dedicated), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_dedicated);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_dedicated));
                    break;

                case 11:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_outgoing), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_outgoing);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_outgoing));
                    break;
                case 12:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_socialite), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_socialite);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_socialite));
                    break;
                case 10:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_matchmaker), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_matchmaker);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_matchmaker));
                    break;

                case 14:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_night_owl), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_nightowl);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_nightowl));
                    break;
                case 15:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_early_bird), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_earlybird);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_earlybird));
                    break;
                case 17:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_open_book), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_openbook);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_openbook));
                    break;
                case 16:
                    badgeHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.badge_earned_background_perfectionist), PorterDuff.Mode.SRC_ATOP);
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_perfectionist);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_perfectionist));
                    break;
            }

            // mutate gives this view's icon its own drawable state, so the filter set next doesn't
            // tint other drawables loaded from the same resource.
            if (badgeHolder.overlayImage.getDrawable() != null)
                badgeHolder.overlayImage.getDrawable().mutate();
            // The icon is drawn in translucent white over the colored disc.
            badgeHolder.overlayImage.setColorFilter(overlayFilter);
        } else {
            // The position is read again; a null badge reaches this branch too, and then the tile
            // stays blank after the reset above.
            pos = badgeHolder.getAdapterPosition();
            BadgeProfile badgeProfile = BadgeProfileManager.getInstance().getBadgeAtPos(pos);
            if (badgeProfile == null)
                return;
            String url = badgeProfile.getUrl();
            String overlayUrl = badgeProfile.getUrlBackground();
            badgeHolder.image.setTag(url);
            // The never-earned look uses the shared unearned disc with no filter on it; the switch
            // below chooses the same icon and title per type as the earned branch, but without a
            // background color.
            badgeHolder.overlayImage.setTag(overlayUrl);

            // set appearance when never earned
            badgeHolder.image.setImageDrawable(unearnedDrawable);
            switch (badgeProfile.getType()) {
                case 1:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_celebrity);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_celebrity));
                    break;
                case 2:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_desirable);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_desirable));
                    break;
                case 3:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_irresistible);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_irresistible));
                    break;
                case 4:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_legendary);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_legendary));
                    break;
                case 7:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_adventurous);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_adventurous));
                    break;

                case 5:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_charmer);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_charmer));
                    break;
                case 6:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_comedian);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_comedian));
                    break;
                case 9:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_guru);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_guru));
                    break;
                case 8:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_dedicated);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_dedicated));
                    break;

                case 11:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_outgoing);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_outgoing));
                    break;
                case 12:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_socialite);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_socialite));
                    break;
                case 10:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_matchmaker);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_matchmaker));
                    break;

                case 14:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_nightowl);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_nightowl));
                    break;
                case 15:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_earlybird);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_earlybird));
                    break;
                case 17:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_openbook);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_openbook));
                    break;
                case 16:
                    badgeHolder.overlayImage.setImageResource(R.drawable.profile_badge_perfectionist);
                    badgeHolder.title.setText(Utilities.getString(R.string.badge_title_perfectionist));
                    break;
            }

            // Mutated for the same reason as in the earned branch, before the white filter is
            // applied.
            if (badgeHolder.overlayImage.getDrawable() != null)
                badgeHolder.overlayImage.getDrawable().mutate();
            // The alpha is set on the ImageView, not on the drawable, so it stays on the view for
            // later binds of this holder.
            badgeHolder.overlayImage.setAlpha(0.7f);
            // SRC_ATOP with opaque white turns the icon into a solid white silhouette, which the
            // 0.7 view alpha then fades over the unearned disc.
            badgeHolder.overlayImage.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the copied list, while binding reads the manager, so rows show data
        // only where both agree on the position.
        return badges.size();
    }
}
