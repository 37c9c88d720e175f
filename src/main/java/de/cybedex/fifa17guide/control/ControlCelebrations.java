/*
 * Holds a fixed catalogue of celebration controls, sorted into four categories, and filters it by
 * the favourite flags the user has stored. A single shared instance is created lazily by
 * getInstance. Its constructor fills four lists of Types.TControlInfo entries and then wraps each
 * list in a Types.TControlCategory. getCelebrationsCategories hands out the grouped catalogue.
 * getFavoriteList walks the four lists and asks ApplicationSettings, through the Context most
 * recently passed to getInstance, which entries are flagged. The lists are built once and never
 * rebuilt here, so every caller works on the same entry objects.
 */
package de.cybedex.fifa17guide.control;

import android.content.Context;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;

/**
 * Callers must go through getInstance because the constructor is private. That is what guarantees
 * a Context has been stored before either public method can be called on the object a caller
 * receives.
 */
public class ControlCelebrations {
    /**
     * Shared instance, null until the first getInstance call. It is only assigned while it is
     * still null, and nothing in this class clears it, so the catalogue built in the constructor
     * is kept for as long as the class stays loaded.
     */
    private static ControlCelebrations instance = null;
    /**
     * Context from the most recent getInstance call, read only by getFavoriteList to reach
     * ApplicationSettings. The constructor never reads it, which is why it can safely be set after
     * construction.
     */
    private Context _context;

    /**
     * Returns the shared instance, creating it on first use. The context argument is stored on
     * every call, not only the first, so a later caller replaces the Context that earlier holders
     * of the same instance will use. Example: if screen A calls getInstance(a) and screen B then
     * calls getInstance(b), A's next getFavoriteList call reads settings through b.
     */
    public static ControlCelebrations getInstance(Context context) {
        // This null check is the only guard around construction. The whole catalogue build in the
        // constructor runs only on the path where no instance exists yet, so later calls return
        // quickly with the lists already filled.
        if (instance == null) {
            instance = new ControlCelebrations();
        }
        // Runs after the possible construction, so a newly created object and an existing one are
        // handled the same way. This order means _context has been assigned whenever a caller gets
        // the object back; it is non-null as long as the argument itself was non-null.
        instance.setContext(context);
        return instance;
    }

    /**
     * Private setter, so only getInstance can change the stored Context; outside code cannot swap
     * it independently of obtaining the instance.
     */
    private void setContext(Context context) {
        _context = context;
    }

    /**
     * Builds the whole catalogue in one pass. Each entry is a TControlInfo made from the
     * category's string resource, a string key, the entry's own name resource, and then a
     * variable-length run of Constants.EControlView tokens that spell out the input, read left to
     * right. CELEBRATIONS_RUNNING is already non-null here because Java runs field initialisers
     * before the constructor body. The other three lists are allocated in this body just before
     * their first add, so moving an add above its allocation would throw a NullPointerException.
     */
    private ControlCelebrations() {
        // Running celebrations, first shape: one face button followed by HOLD. In these entries
        // the string key matches the resource name used for the third argument, e.g.
        // "celebrations_running_thumb_suck" with R.string.celebrations_running_thumb_suck, so new
        // entries should keep the two in step.
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_one_arm_raised", R.string.celebrations_running_one_arm_raised, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_thumb_suck", R.string.celebrations_running_thumb_suck, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_ear_twist", R.string.celebrations_running_ear_twist, Constants.EControlView.BUTTON_TOP, Constants.EControlView.HOLD));
        // Two-step shape: a TAP of a face button, then COMMA between the steps, then the same
        // button with HOLD. For finger_points the run is BUTTON_RIGHT, TAP, COMMA, BUTTON_RIGHT,
        // HOLD: five tokens describing two steps.
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_finger_points", R.string.celebrations_running_finger_points, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.TAP, Constants.EControlView.COMMA, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.HOLD));
        // arms_out and wrist_flick repeat the tap-then-hold shape with BUTTON_LEFT and BUTTON_TOP,
        // so the three two-step face-button entries differ only in which button token they use.
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_arms_out", R.string.celebrations_running_arms_out, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.TAP, Constants.EControlView.COMMA, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_wrist_flick", R.string.celebrations_running_wrist_flick, Constants.EControlView.BUTTON_TOP, Constants.EControlView.TAP, Constants.EControlView.COMMA, Constants.EControlView.BUTTON_TOP, Constants.EControlView.HOLD));
        // Right-stick entries start here. STICK_RIGHT_TAP presses the stick, and the entries that
        // follow use a single STICK_RIGHT_MOVE_ direction with HOLD, one per direction.
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_aeroplane", R.string.celebrations_running_aeroplane, Constants.EControlView.STICK_RIGHT_TAP, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_point_to_the_sky", R.string.celebrations_running_point_to_the_sky, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_shhh", R.string.celebrations_running_shhh, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_telephone", R.string.celebrations_running_telephone, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_can_you_hear_me", R.string.celebrations_running_can_you_hear_me, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        // Flick-then-hold pairs: the first direction carries FLICK, and COMMA separates it from
        // the held second direction. Order matters, because hands_out (right then left) and
        // come_on (left then right) use the same tokens in reverse.
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_hands_out", R.string.celebrations_running_hands_out, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_come_on", R.string.celebrations_running_come_on, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_blow_kisses", R.string.celebrations_running_blow_kisses, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_double_arm_swing", R.string.celebrations_running_double_arm_swing, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_flying_bird", R.string.celebrations_running_flying_bird, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_hand_on_head", R.string.celebrations_running_hand_on_head, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_heart_symbol", R.string.celebrations_running_heart_symbol, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_arms_pointing_up", R.string.celebrations_running_arms_pointing_up, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.FLICK, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        // Last running entry, and the only one in this list whose token run is a single value with
        // no HOLD, TAP or FLICK modifier. It closes the running list at 20 entries.
        CELEBRATIONS_RUNNING.add(
                new Types.TControlInfo(R.string.celebrations_running, "celebrations_running_windmill", R.string.celebrations_running_windmill, Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM));

        // Finishing celebrations. Most entries open with a shoulder button plus HOLD, then PLUS to
        // join it to the input made while holding. The list is filled in three runs: L1-held
        // entries, L2-held entries, then R1/R2-held entries. Two entries sit in the first run
        // without holding L1: spanish_dance holds L2, and signature_finishing_move is a lone
        // BUTTON_BOTTOM.
        CELEBRATIONS_FINISHING = new ArrayList<>();
        // Example of the held-modifier layout: BUTTON_L1, HOLD, PLUS, BUTTON_RIGHT is four tokens
        // for one combined input. show_respect on the next entry adds DOUBLE_TAP to the same
        // prefix, so only the trailing modifier tells the two apart.
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_point_to_the_sky", R.string.celebrations_finishing_point_to_the_sky, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_show_respect", R.string.celebrations_finishing_show_respect, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_spanish_dance", R.string.celebrations_finishing_spanish_dance, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_belly_flop", R.string.celebrations_finishing_belly_flop, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_riding_the_wave", R.string.celebrations_finishing_riding_the_wave, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_triangle", R.string.celebrations_finishing_triangle, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        // The token run carries HOLD twice here, once after the shoulder button and again after
        // the stick direction. baby_girl below has the same shape with the opposite direction.
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_big_man", R.string.celebrations_finishing_big_man, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_baby_girl", R.string.celebrations_finishing_baby_girl, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_chest_slide", R.string.celebrations_finishing_chest_slide, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_point_up", R.string.celebrations_finishing_point_up, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));
        // Only finishing entry without a held shoulder button; its token run is the single
        // BUTTON_BOTTOM.
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_signature_finishing_move", R.string.celebrations_finishing_signature_finishing_move, Constants.EControlView.BUTTON_BOTTOM));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_backflip_or_arms_to_crows", R.string.celebrations_finishing_backflip_or_arms_to_crows, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_hand_spring_or_roll_and_punch", R.string.celebrations_finishing_hand_spring_or_roll_and_punch, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM));
        // floor_spin uses STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM where the previous entry uses the
        // C_ variant. Both share the L1-held prefix, so the stick token alone separates them.
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_floor_spin", R.string.celebrations_finishing_floor_spin, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));

        // Start of the L2-held run. It reuses the pattern shapes of the L1 run: single button,
        // button with DOUBLE_TAP, direction with HOLD, two directions joined by COMMA, and the two
        // circular stick moves.
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_timber", R.string.celebrations_finishing_timber, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_violinist", R.string.celebrations_finishing_violinist, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_spanish_archer", R.string.celebrations_finishing_spanish_archer, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_hands_on_ears", R.string.celebrations_finishing_hands_on_ears, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_stomach_slide", R.string.celebrations_finishing_stomach_slide, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_knee_slide_arms_out", R.string.celebrations_finishing_knee_slide_arms_out, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_i_cant_hear_you", R.string.celebrations_finishing_i_cant_hear_you, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_side_slide", R.string.celebrations_finishing_side_slide, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_brick_fall", R.string.celebrations_finishing_brick_fall, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_knee_slide", R.string.celebrations_finishing_knee_slide, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_samba_dance", R.string.celebrations_finishing_samba_dance, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_who_am_i", R.string.celebrations_finishing_who_am_i, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_knee_slide_to_sit", R.string.celebrations_finishing_knee_slide_to_sit, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_knee_slide_fail", R.string.celebrations_finishing_knee_slide_fail, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_flip_or_cartwheel_roll", R.string.celebrations_finishing_flip_or_cartwheel_roll, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_twist_flip_or_cartwheel_roll", R.string.celebrations_finishing_twist_flip_or_cartwheel_roll, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));

        // Final finishing run, alternating R2 and R1 as the held button. After it
        // CELEBRATIONS_FINISHING holds 37 entries (14 + 16 + 7 across the three runs).
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_rugby", R.string.celebrations_finishing_rugby, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_dab_pogba", R.string.celebrations_finishing_dab_pogba, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_kiss_the_pitch", R.string.celebrations_finishing_kiss_the_pitch, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_the_salute", R.string.celebrations_finishing_the_salute, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_chest_thump", R.string.celebrations_finishing_chest_thump, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_push_it_down", R.string.celebrations_finishing_push_it_down, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_FINISHING.add(
                new Types.TControlInfo(R.string.celebrations_finishing, "celebrations_finishing_glamour_slide", R.string.celebrations_finishing_glamour_slide, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));

        // Third category, allocated immediately before its first add for the same reason as the
        // finishing list. Its 18 entries reuse the held-shoulder-button layout with L1, L2 and R1.
        CELEBRATIONS_EAS_FC = new ArrayList<>();
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_ko", R.string.celebrations_eas_fc_ko, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_right_here_right_now", R.string.celebrations_eas_fc_right_here_right_now, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_hand_bite", R.string.celebrations_eas_fc_hand_bite, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_stand_tall", R.string.celebrations_eas_fc_stand_tall, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_kiss_the_whist", R.string.celebrations_eas_fc_kiss_the_whist, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.DOUBLE_TAP));
        // old_man puts STICK_RIGHT_TAP after the held L2, the same second token as gallop_dance
        // further down, which differs only in holding L1.
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_old_man", R.string.celebrations_eas_fc_old_man, Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_TAP));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_calm_down", R.string.celebrations_eas_fc_calm_down, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_the_bear", R.string.celebrations_eas_fc_the_bear, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_riding_the_cat", R.string.celebrations_eas_fc_riding_the_cat, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_bailando_robot", R.string.celebrations_eas_fc_bailando_robot, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_muevelo", R.string.celebrations_eas_fc_muevelo, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_party_cake", R.string.celebrations_eas_fc_party_cake, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_muscle_flex", R.string.celebrations_eas_fc_muscle_flex, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_push_ups", R.string.celebrations_eas_fc_push_ups, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_the_worm", R.string.celebrations_eas_fc_the_worm, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_dance", R.string.celebrations_eas_fc_dance, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_prancing_bird", R.string.celebrations_eas_fc_prancing_bird, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT));
        CELEBRATIONS_EAS_FC.add(
                new Types.TControlInfo(R.string.celebrations_eas_fc, "celebrations_eas_fc_gallop_dance", R.string.celebrations_eas_fc_gallop_dance, Constants.EControlView.BUTTON_L1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_TAP));

        // Fourth category, built the same way with R1 and R2 as the held buttons. The 23 entries
        // here plus the 4 numbered dance entries below give 27.
        CELEBRATIONS_VIRTUAL_PRO = new ArrayList<>();
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_many_bows", R.string.celebrations_virtual_pro_many_bows, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_pardon", R.string.celebrations_virtual_pro_pardon, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_fall_to_knees_and_beg", R.string.celebrations_virtual_pro_fall_to_knees_and_beg, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_backflips", R.string.celebrations_virtual_pro_backflips, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_slide_on_back", R.string.celebrations_virtual_pro_slide_on_back, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_cockroach", R.string.celebrations_virtual_pro_cockroach, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_TAP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_river_dance", R.string.celebrations_virtual_pro_river_dance, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_break_dance", R.string.celebrations_virtual_pro_break_dance, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_praise_on_knees", R.string.celebrations_virtual_pro_praise_on_knees, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_backwards_worm", R.string.celebrations_virtual_pro_backwards_worm, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_uncontrolled_backflip", R.string.celebrations_virtual_pro_uncontrolled_backflip, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_handstand", R.string.celebrations_virtual_pro_handstand, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_sping_and_fall", R.string.celebrations_virtual_pro_sping_and_fall, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_rowing_on_knees", R.string.celebrations_virtual_pro_rowing_on_knees, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_seated_rowing", R.string.celebrations_virtual_pro_seated_rowing, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_knee_walk", R.string.celebrations_virtual_pro_knee_walk, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_LEFT));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_cradle_swing", R.string.celebrations_virtual_pro_cradle_swing, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_baby", R.string.celebrations_virtual_pro_baby, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.BUTTON_TOP, Constants.EControlView.DOUBLE_TAP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_flying_dive", R.string.celebrations_virtual_pro_flying_dive, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_karate_kicks", R.string.celebrations_virtual_pro_karate_kicks, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_jump_kicks", R.string.celebrations_virtual_pro_jump_kicks, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.HOLD));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_ice_skating", R.string.celebrations_virtual_pro_ice_skating, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_golf_swing", R.string.celebrations_virtual_pro_golf_swing, Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));

        // The four numbered dance entries share the R2 hold and differ only in the ordered pair of
        // directions: down,up; up,down; left,right; right,left.
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_dance_1", R.string.celebrations_virtual_pro_dance_1, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_dance_2", R.string.celebrations_virtual_pro_dance_2, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_dance_3", R.string.celebrations_virtual_pro_dance_3, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_LEFT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT));
        CELEBRATIONS_VIRTUAL_PRO.add(
                new Types.TControlInfo(R.string.celebrations_virtual_pro, "celebrations_virtual_pro_dance_4", R.string.celebrations_virtual_pro_dance_4, Constants.EControlView.BUTTON_R2, Constants.EControlView.HOLD, Constants.EControlView.PLUS, Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT));

        // Groups are assembled last, after every list has its entries, so a TControlCategory sees
        // complete lists whether it keeps the reference or takes a copy. The add order here
        // (running, finishing, EAS FC, virtual pro) sets the order of categories returned by
        // getCelebrationsCategories. Each category reuses the same string resource as its entries'
        // first argument.
        CELEBRATIONS_CATEGORIES = new ArrayList<>();
        CELEBRATIONS_CATEGORIES.add(
                new Types.TControlCategory(R.string.celebrations_running, CELEBRATIONS_RUNNING));
        CELEBRATIONS_CATEGORIES.add(
                new Types.TControlCategory(R.string.celebrations_finishing, CELEBRATIONS_FINISHING));
        CELEBRATIONS_CATEGORIES.add(
                new Types.TControlCategory(R.string.celebrations_eas_fc, CELEBRATIONS_EAS_FC));
        CELEBRATIONS_CATEGORIES.add(
                new Types.TControlCategory(R.string.celebrations_virtual_pro, CELEBRATIONS_VIRTUAL_PRO));
    }

    /**
     * Returns the internal list itself rather than a copy. Any caller that adds, removes or
     * reorders categories therefore changes what every other holder of the singleton sees. It is
     * not null once the constructor has run, because the constructor always assigns it.
     */
    public ArrayList<Types.TControlCategory> getCelebrationsCategories() {
        return CELEBRATIONS_CATEGORIES;
    }

    /**
     * Builds a new list on every call by testing each entry of the four source lists against the
     * favourite flag that ApplicationSettings stores under the entry's getControlId value. The
     * result keeps catalogue order: running first, then finishing, EAS FC and virtual pro, each in
     * construction order. With no favourites set the result is empty, not null. Example: if only
     * thumb_suck and the_worm are flagged, the result is [thumb_suck, the_worm], whichever of the
     * two was flagged first.
     */
    public ArrayList<Types.TControlInfo> getFavoriteList() {
        ArrayList<Types.TControlInfo> favoriteList = new ArrayList<>();

        // Scans the four list fields directly, not CELEBRATIONS_CATEGORIES, so a category added to
        // the grouped list without a matching loop here would never contribute favourites.
        // ApplicationSettings.getInstance(_context) is fetched again for each entry: 102 lookups
        // per call across the four lists (20 + 37 + 18 + 27), each using whichever Context was
        // last passed to getInstance.
        for (int i = 0; i < CELEBRATIONS_RUNNING.size(); i++)
            if (ApplicationSettings.getInstance(_context).getControlFavorite(CELEBRATIONS_RUNNING.get(i).getControlId()))
                favoriteList.add(CELEBRATIONS_RUNNING.get(i));
        // Each loop appends in index order, so within a category the relative order matches the
        // order of the add calls in the constructor.
        for (int i = 0; i < CELEBRATIONS_FINISHING.size(); i++)
            if (ApplicationSettings.getInstance(_context).getControlFavorite(CELEBRATIONS_FINISHING.get(i).getControlId()))
                favoriteList.add(CELEBRATIONS_FINISHING.get(i));
        for (int i = 0; i < CELEBRATIONS_EAS_FC.size(); i++)
            if (ApplicationSettings.getInstance(_context).getControlFavorite(CELEBRATIONS_EAS_FC.get(i).getControlId()))
                favoriteList.add(CELEBRATIONS_EAS_FC.get(i));
        for (int i = 0; i < CELEBRATIONS_VIRTUAL_PRO.size(); i++)
            if (ApplicationSettings.getInstance(_context).getControlFavorite(CELEBRATIONS_VIRTUAL_PRO.get(i).getControlId()))
                favoriteList.add(CELEBRATIONS_VIRTUAL_PRO.get(i));

        // The caller owns the returned list, and changing it leaves the catalogue's lists
        // untouched. Its elements, however, are the same TControlInfo objects the catalogue holds.
        return favoriteList;
    }

    ////////////////////////////////
    // CONSTANTS  -- BEGIN
    ////////////////////////////////

    // CELEBRATIONS
    private ArrayList<Types.TControlInfo> CELEBRATIONS_RUNNING = new ArrayList<>();
    /**
     * Assigned in the constructor, unlike CELEBRATIONS_RUNNING, which is initialised at its
     * declaration. All five fields have their final contents once the constructor returns, and
     * nothing in this class reassigns them afterwards.
     */
    private ArrayList<Types.TControlInfo> CELEBRATIONS_FINISHING;
    private ArrayList<Types.TControlInfo> CELEBRATIONS_EAS_FC;
    private ArrayList<Types.TControlInfo> CELEBRATIONS_VIRTUAL_PRO;
    /**
     * Ordered list of the four categories, built at the end of the constructor and returned as-is
     * by getCelebrationsCategories.
     */
    private ArrayList<Types.TControlCategory> CELEBRATIONS_CATEGORIES;

    ////////////////////////////////
    // CONSTANTS  -- END
    ////////////////////////////////
}
