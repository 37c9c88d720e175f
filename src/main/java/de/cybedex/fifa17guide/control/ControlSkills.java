/*
 * Builds a fixed catalogue of skill-move input sequences in six tiers and hands it out through one
 * lazily created shared instance. The private constructor fills one list per tier with
 * Types.TControlInfo entries. Each entry is made of a tier label resource, a text key, a
 * description resource and a run of Constants.EControlView values. The constructor then wraps
 * every tier list in a Types.TControlCategory. getInstance must be called to reach the catalogue,
 * and it also stores the Context that getFavoriteList later passes to ApplicationSettings when it
 * asks, entry by entry, whether a control id is marked as a favorite.
 */
package de.cybedex.fifa17guide.control;

import android.content.Context;

import de.cybedex.fifa17guide.Constants;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;

/**
 * The tier lists are built only in the constructor, and no method reassigns the fields. Any
 * reference obtained from getSkillsCategories therefore points at the same lists for the lifetime
 * of the instance.
 */
public class ControlSkills {
    /**
     * Static, so the catalogue is built at most once while this field holds it. Every caller
     * reuses it, whatever Context they pass.
     */
    private static ControlSkills instance = null;

    /**
     * Holds whatever the most recent getInstance caller passed, null included. It is overwritten
     * on every call, so getFavoriteList reads settings through the Context of the last caller, not
     * the one that created the instance.
     */
    private Context _context;

    /**
     * Unlike the other tier lists, this one is created at its declaration. Java runs field
     * initializers before the constructor body, so the list already exists when the constructor's
     * first add runs. Removing this initializer without adding an assignment in the constructor
     * would make that first add throw a NullPointerException.
     */
    private ArrayList<Types.TControlInfo> SKILLS_1_STAR = new ArrayList<Types.TControlInfo>();
    /**
     * This list and the three after it, together with the juggling list, are assigned in the
     * constructor just before their first add. Moving any add above its assignment would fail on a
     * null field.
     */
    private ArrayList<Types.TControlInfo> SKILLS_2_STAR;
    private ArrayList<Types.TControlInfo> SKILLS_3_STAR;
    private ArrayList<Types.TControlInfo> SKILLS_4_STAR;
    private ArrayList<Types.TControlInfo> SKILLS_5_STAR;
    private ArrayList<Types.TControlInfo> SKILLS_5_STAR_JUGGLING;

    /**
     * Six category wrappers in tier order, from 1 star through 5-star juggling. Each one is built
     * around the very list object stored in the matching field, so an entry added to a tier list
     * would also show up through its category.
     */
    private ArrayList<Types.TControlCategory> SKILLS_CATEGORIES;

    /**
     * Creates the instance only on the first call and then updates its Context on every call.
     * Example: screen A calls getInstance(a), and later screen B calls getInstance(b). From then
     * on getFavoriteList uses b, even when it is invoked through the reference that A kept.
     */
    public static ControlSkills getInstance(Context context) {
        if (instance == null) {
            // Construction builds all 77 entries (2 + 8 + 5 + 21 + 27 + 14) and the six
            // categories, so the first call carries that cost and later calls skip it.
            instance = new ControlSkills();
        }
        // Runs on both the create path and the reuse path, so the instance never keeps an older
        // Context once a newer one has been passed.
        instance.setContext(context);
        // Every caller receives the same object, so changes made through one reference are seen
        // through all of them.
        return instance;
    }

    /**
     * Private and called only from getInstance, so the stored Context can change only through that
     * entry point.
     */
    private void setContext(Context context) {
        this._context = context;
    }

    /**
     * Builds the tiers in a fixed order (1, 2, 3, 4 and 5 stars, then 5-star juggling) and builds
     * the category list last, because it needs all six lists to exist. Within a tier, the order of
     * the add calls is the order in which getSkillsCategories and getFavoriteList report entries.
     * In every entry here, the second argument repeats the identifier of the description resource
     * that follows it, and the first argument equals the label resource of the category that wraps
     * that tier.
     */
    private ControlSkills() {
//       1 star
        this.SKILLS_1_STAR.add(new Types.TControlInfo(R.string.skills_1_star,
                "skills_1_star_ball_juggle",
                R.string.skills_1_star_ball_juggle,
                Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_R1, Constants.EControlView.TAP));
        // Second and last 1-star entry, so this tier holds 2. The EControlView values are plain
        // positional arguments, so PLUS and HOLD count as sequence items too: swapping them here
        // would give TControlInfo a different sequence.
        this.SKILLS_1_STAR.add(new Types.TControlInfo(R.string.skills_1_star,
                "skills_1_star_foot_fake",
                R.string.skills_1_star_foot_fake,
                Constants.EControlView.BUTTON_L1, Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD));

//       2 stars
        this.SKILLS_2_STAR = new ArrayList<Types.TControlInfo>();
        // First of 8 entries in the 2-star tier. Every one passes R.string.skills_2_star first,
        // the same label used for this tier's category, and a new entry here should keep that
        // pairing.
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_star_body_feint",
                R.string.skills_2_star_body_feint,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK, Constants.EControlView.SLASH,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.FLICK));
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_star_stepover",
                R.string.skills_2_star_stepover,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_TOP_TO_LEFT,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_RIGHT_MOVE_C_TOP_TO_RIGHT));
        // Written as its own list of values next to the stepover above, not derived from it;
        // changing one leaves the other as it is.
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_star_reverse_stepover",
                R.string.skills_2_star_reverse_stepover,
                Constants.EControlView.STICK_RIGHT_MOVE_C_LEFT_TO_TOP,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_RIGHT_TO_TOP));
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_star_ball_roll",
                R.string.skills_2_star_ball_roll,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.HOLD, Constants.EControlView.SLASH,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT, Constants.EControlView.HOLD));
        // Mixes a button with a left-stick move; button and stick values come from the same
        // Constants.EControlView set and can be placed in one sequence in any order.
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_star_drag_back",
                R.string.skills_2_star_drag_back,
                Constants.EControlView.BUTTON_R1, Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_DOWN, Constants.EControlView.FLICK));
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_heel_to_heel_variation",
                R.string.skills_2_heel_to_heel_variation,
                Constants.EControlView.BUTTON_L2, Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_UP,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_BOTTOM));
        // The shortest 2-star sequence, with two values: a stick value followed by
        // RECEIVING_THE_BALL.
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_bergkamp_flick",
                R.string.skills_2_bergkamp_flick,
                Constants.EControlView.STICK_RIGHT_MOVE_ALL_DIRECTIONS,
                Constants.EControlView.RECEIVING_THE_BALL));
        // Last 2-star entry, bringing the tier to 8, with six values: R2, PLUS, STICK_LEFT, PLUS,
        // STICK_RIGHT, FLICK.
        this.SKILLS_2_STAR.add(new Types.TControlInfo(R.string.skills_2_star,
                "skills_2_run_around",
                R.string.skills_2_run_around,
                Constants.EControlView.BUTTON_R2, Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT, Constants.EControlView.PLUS,
                Constants.EControlView.STICK_RIGHT, Constants.EControlView.FLICK));

//       3 stars
        SKILLS_3_STAR = new ArrayList<Types.TControlInfo>();
        SKILLS_3_STAR.add(new Types.TControlInfo(R.string.skills_3_star,
                "skills_3_star_heel_flick",
                R.string.skills_3_star_heel_flick,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.FLICK));
        // Six values, with the same up move repeated three times and separated by COMMA; a value
        // may occur several times in one sequence.
        SKILLS_3_STAR.add(new Types.TControlInfo(R.string.skills_3_star,
                "skills_3_star_flick_up",
                R.string.skills_3_star_flick_up,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.FLICK));
        // Two stick moves joined by SLASH. The first is a C move and the second an NC move, both
        // passed as written.
        SKILLS_3_STAR.add(new Types.TControlInfo(R.string.skills_3_star,
                "skills_3_star_roulette",
                R.string.skills_3_star_roulette,
                Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_RIGHT,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_LEFT));
        SKILLS_3_STAR.add(new Types.TControlInfo(R.string.skills_3_star,
                "skills_3_star_fake_left_go_right",
                R.string.skills_3_star_fake_left_go_right,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
        SKILLS_3_STAR.add(new Types.TControlInfo(R.string.skills_3_star,
                "skills_3_star_fake_right_go_left",
                R.string.skills_3_star_fake_right_go_left,
                Constants.EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));

//       4 stars
        SKILLS_4_STAR = new ArrayList<Types.TControlInfo>();
        // First of 21 entries in the 4-star tier. A stick tap is followed by the TAP modifier as a
        // second value.
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_ball_hop",
                R.string.skills_4_star_ball_hop,
                Constants.EControlView.STICK_RIGHT_TAP, Constants.EControlView.TAP));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_ball_roll_cut_left",
                R.string.skills_4_star_ball_roll_cut_left,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.HOLD, Constants.EControlView.COMMA,
                Constants.EControlView.STICK_LEFT_MOVE_LEFT,
                Constants.EControlView.HOLD));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_ball_roll_cut_right",
                R.string.skills_4_star_ball_roll_cut_right,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA, Constants.EControlView.STICK_LEFT_MOVE_RIGHT,
                Constants.EControlView.HOLD));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_heel_to_heel_flick",
                R.string.skills_4_star_heel_to_heel_flick,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN, Constants.EControlView.FLICK));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_simple_rainbow",
                R.string.skills_4_star_simple_rainbow,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP, Constants.EControlView.FLICK));
        // Six values with HOLD after the second move and no FLICK at the end, so it differs from
        // the simple variant above only in those positions.
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_advanced_rainbow",
                R.string.skills_4_star_advanced_rainbow,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_feint_left_and_exit_right",
                R.string.skills_4_star_feint_left_and_exit_right,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_feint_right_and_exit_left",
                R.string.skills_4_star_feint_right_and_exit_left,
                Constants.EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));
        // The same diagonal value appears on both sides of COMMA; repeated values are allowed, and
        // each position is passed separately.
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_spin_left",
                R.string.skills_4_star_spin_left,
                Constants.EControlView.STICK_RIGHT_MOVE_BOTTOM_LEFT_DIAGONALLY,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_BOTTOM_LEFT_DIAGONALLY));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_spin_right",
                R.string.skills_4_star_spin_right,
                Constants.EControlView.STICK_RIGHT_MOVE_BOTTOM_RIGHT_DIAGONALLY,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_BOTTOM_RIGHT_DIAGONALLY));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_stop_and_turn_left",
                R.string.skills_4_star_stop_and_turn_left,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_stop_and_turn_right",
                R.string.skills_4_star_stop_and_turn_right,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_ronaldo_chop",
                R.string.skills_4_star_ronaldo_chop,
                Constants.EControlView.BUTTON_L2, Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_LEFT, Constants.EControlView.SLASH,
                Constants.EControlView.STICK_LEFT_MOVE_RIGHT,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_BOTTOM));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_scoop_turn",
                R.string.skills_4_star_scoop_turn,
                Constants.EControlView.STICK_LEFT_MOVE_LEFT,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_LEFT_MOVE_RIGHT,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_RIGHT,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_BOTTOM));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_ball_roll_chop_left",
                R.string.skills_4_star_ball_roll_chop_left,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_ball_roll_chop_right",
                R.string.skills_4_star_ball_roll_chop_right,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_double_touch_exit_left",
                R.string.skills_4_star_double_touch_exit_left,
                Constants.EControlView.STICK_RIGHT_MOVE_C_LEFT_TO_TOP,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_TOP_LEFT_DIAGONALLY));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_double_touch_exit_right",
                R.string.skills_4_star_double_touch_exit_right,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_RIGHT_TO_TOP,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_TOP_RIGHT_DIAGONALLY));
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_heel_flick_turn",
                R.string.skills_4_star_heel_flick_turn,
                Constants.EControlView.BUTTON_R1, Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN));
        // Nine values, mixing a button group with left-stick moves joined by SLASH.
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_fake_pass_exit",
                R.string.skills_4_star_fake_pass_exit,
                Constants.EControlView.BUTTON_R2, Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_RIGHT,
                Constants.EControlView.PLUS, Constants.EControlView.BUTTON_BOTTOM,
                Constants.EControlView.PLUS, Constants.EControlView.STICK_LEFT_MOVE_LEFT,
                Constants.EControlView.SLASH, Constants.EControlView.STICK_LEFT_MOVE_RIGHT));
        // Last 4-star entry, which brings the tier to 21.
        SKILLS_4_STAR.add(new Types.TControlInfo(R.string.skills_4_star,
                "skills_4_star_neymar_stepover_exit",
                R.string.skills_4_star_neymar_stepover_exit,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_UP, Constants.EControlView.FLICK));

//       5 stars
        SKILLS_5_STAR = new ArrayList<Types.TControlInfo>();
        // First of 27 entries in the 5-star tier, the largest list. Its loop therefore makes the
        // most settings lookups in getFavoriteList.
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_okocha_sombrero_flick",
                R.string.skills_5_star_okocha_sombrero_flick,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_elastico",
                R.string.skills_5_star_elastico,
                Constants.EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_reverse_elastico",
                R.string.skills_5_star_reverse_elastico,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_hocus_pocus",
                R.string.skills_5_star_hocus_pocus,
                Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_LEFT,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_triple_elastico",
                R.string.skills_5_star_triple_elastico,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_RIGHT,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_ball_roll_and_flick_left",
                R.string.skills_5_star_ball_roll_and_flick_left,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_ball_roll_and_flick_right",
                R.string.skills_5_star_ball_roll_and_flick_right,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_double_touch_exit_left",
                R.string.skills_5_star_double_touch_exit_left,
                Constants.EControlView.STICK_RIGHT_MOVE_C_TOP_TO_RIGHT,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_TOP_LEFT_DIAGONALLY));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_double_touch_exit_right",
                R.string.skills_5_star_double_touch_exit_right,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_TOP_TO_LEFT,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_TOP_RIGHT_DIAGONALLY));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_quick_ball_rolls",
                R.string.skills_5_star_quick_ball_rolls,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_sombrero_flick",
                R.string.skills_5_star_sombrero_flick,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_turn_and_spin_left",
                R.string.skills_5_star_turn_and_spin_left,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_turn_and_spin_right",
                R.string.skills_5_star_turn_and_spin_right,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_bolasie_flick_left",
                R.string.skills_5_star_bolasie_flick_left,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_bolasie_flick_right",
                R.string.skills_5_star_bolasie_flick_right,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_ball_roll_fake_left",
                R.string.skills_5_star_ball_roll_fake_left,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_ball_roll_fake_right",
                R.string.skills_5_star_ball_roll_fake_right,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA, Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        // Seven values: a button group linked by PLUS and ending with a left-stick move.
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_rabona_fake",
                R.string.skills_5_star_rabona_fake,
                Constants.EControlView.BUTTON_L2,
                Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_BOTTOM,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_DOWN));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_elastico_chop_left",
                R.string.skills_5_star_elastico_chop_left,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_elastico_chop_right",
                R.string.skills_5_star_elastico_chop_right,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_alternative_elastico_chop_left",
                R.string.skills_5_star_alternative_elastico_chop_left,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_alternative_elastico_chop_right",
                R.string.skills_5_star_alternative_elastico_chop_right,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_drag_back_fake_left",
                R.string.skills_5_star_drag_back_fake_left,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_C_BOTTOM_TO_LEFT,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_LEFT_MOVE_NC_LEFT_TO_RIGHT));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_drag_back_fake_right",
                R.string.skills_5_star_drag_back_fake_right,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_LEFT_MOVE_NC_BOTTOM_TO_RIGHT,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_LEFT_MOVE_C_RIGHT_TO_LEFT));
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_star_fancy_drag_back",
                R.string.skills_5_star_fancy_drag_back,
                Constants.EControlView.BUTTON_L2, Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.STICK_LEFT_MOVE_UP,
                Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_BOTTOM));
        // The category resource and the key share one line here; this is layout only, and the
        // three leading arguments keep the same order as in every other entry.
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star, "skills_5_running_scoop_turn",
                R.string.skills_5_running_scoop_turn,
                Constants.EControlView.STICK_LEFT_MOVE_LEFT,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_LEFT_MOVE_RIGHT,
                Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_RIGHT, Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_BOTTOM));
        // Last 5-star entry, which brings the tier to 27. Its key repeats its resource identifier
        // exactly as written.
        SKILLS_5_STAR.add(new Types.TControlInfo(R.string.skills_5_star,
                "skills_5_malouda_fliock",
                R.string.skills_5_malouda_fliock,
                Constants.EControlView.BUTTON_L2,
                Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_R1));

//       5 stars juggling
        SKILLS_5_STAR_JUGGLING = new ArrayList<Types.TControlInfo>();
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_laces_flick_up",
                R.string.skills_5_star_juggling_laces_flick_up,
                Constants.EControlView.BUTTON_L2,
                Constants.EControlView.HOLD,
                Constants.EControlView.PLUS,
                Constants.EControlView.BUTTON_R1,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_sombrero_flick_backwards",
                R.string.skills_5_star_juggling_sombrero_flick_backwards,
                Constants.EControlView.STICK_LEFT_MOVE_DOWN,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_sombrero_flick_left",
                R.string.skills_5_star_juggling_sombrero_flick_left,
                Constants.EControlView.STICK_LEFT_MOVE_LEFT,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_sombrero_flick_right",
                R.string.skills_5_star_juggling_sombrero_flick_right,
                Constants.EControlView.STICK_LEFT_MOVE_RIGHT,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_toe_bounce_left",
                R.string.skills_5_star_juggling_toe_bounce_left,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.HOLD));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_toe_bounce_right",
                R.string.skills_5_star_juggling_toe_bounce_right,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.HOLD));
        // Three values: a C move and an NC move over the same range, joined by SLASH.
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_around_the_world",
                R.string.skills_5_star_juggling_around_the_world,
                Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM,
                Constants.EControlView.SLASH,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_double_around_the_world",
                R.string.skills_5_star_juggling_double_around_the_world,
                Constants.EControlView.TWICE,
                Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM,
                Constants.EControlView.SLASH,
                Constants.EControlView.TWICE,
                Constants.EControlView.STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_in_air_elastico",
                R.string.skills_5_star_juggling_in_air_elastico,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_reverse_in_air_elastico",
                R.string.skills_5_star_juggling_reverse_in_air_elastico,
                Constants.EControlView.STICK_RIGHT_MOVE_LEFT,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_RIGHT,
                Constants.EControlView.FLICK));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_rainbow",
                R.string.skills_5_star_juggling_rainbow,
                Constants.EControlView.STICK_RIGHT_MOVE_DOWN,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP));
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_flick_up_for_volley",
                R.string.skills_5_star_juggling_flick_up_for_volley,
                Constants.EControlView.STICK_LEFT_MOVE_UP,
                Constants.EControlView.HOLD));
        // Eight values in three groups split by COMMA: a held stick move, a stick tap with TAP,
        // and a stick tap with TRIPLE_TAP.
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_chest_flick",
                R.string.skills_5_star_juggling_chest_flick,
                Constants.EControlView.STICK_LEFT_MOVE_UP,
                Constants.EControlView.HOLD,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_LEFT_TAP,
                Constants.EControlView.TAP,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_TAP,
                Constants.EControlView.TRIPLE_TAP));
        // Last juggling entry, which brings the tier to 14 and the catalogue to 77 entries.
        SKILLS_5_STAR_JUGGLING.add(new Types.TControlInfo(R.string.skills_5_star_juggling,
                "skills_5_star_juggling_t_around_the_world",
                R.string.skills_5_star_juggling_t_around_the_world,
                Constants.EControlView.STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM,
                Constants.EControlView.COMMA,
                Constants.EControlView.STICK_RIGHT_MOVE_UP,
                Constants.EControlView.FLICK));

//       skills categories
        this.SKILLS_CATEGORIES = new ArrayList<>();
        // Categories are added in tier order, so index 0 is 1 star and index 5 is juggling. Each
        // one wraps the list object itself, not a copy.
        this.SKILLS_CATEGORIES.add(new Types.TControlCategory(R.string.skills_1_star, this.SKILLS_1_STAR));
        this.SKILLS_CATEGORIES.add(new Types.TControlCategory(R.string.skills_2_star, this.SKILLS_2_STAR));
        this.SKILLS_CATEGORIES.add(new Types.TControlCategory(R.string.skills_3_star, this.SKILLS_3_STAR));
        this.SKILLS_CATEGORIES.add(new Types.TControlCategory(R.string.skills_4_star, this.SKILLS_4_STAR));
        this.SKILLS_CATEGORIES.add(new Types.TControlCategory(R.string.skills_5_star, this.SKILLS_5_STAR));
        // This is the sixth and last category, so getSkillsCategories returns six elements.
        this.SKILLS_CATEGORIES.add(new Types.TControlCategory(R.string.skills_5_star_juggling, this.SKILLS_5_STAR_JUGGLING));
    }

    /**
     * Returns the internal list itself. Because the instance is shared, a caller that adds,
     * removes or reorders items changes what every later caller sees, including the order of the
     * six categories.
     */
    public ArrayList<Types.TControlCategory> getSkillsCategories() {
        return this.SKILLS_CATEGORIES;
    }

    /**
     * Builds a new list on each call by scanning the tiers in the same order as SKILLS_CATEGORIES
     * and keeping the order within each tier. When nothing is a favorite it returns an empty list,
     * not null. Example: if only the second 1-star entry and the first juggling entry are
     * favorites, the result holds the foot fake entry and then the laces flick up entry, so its
     * size is 2.
     */
    public ArrayList<Types.TControlInfo> getFavoriteList() {
        ArrayList<Types.TControlInfo> favoriteList = new ArrayList<>();
        for (int i = 0; i < this.SKILLS_1_STAR.size(); i++) {
            // ApplicationSettings.getInstance is called with the stored Context once for each
            // entry, 77 times per call. This class keeps no copy of the favorite flags, so every
            // call reads the settings again.
            if (ApplicationSettings.getInstance(this._context)
                    .getControlFavorite(this.SKILLS_1_STAR.get(i).getControlId())) {
                // Adds the same object held in the tier list. Each object was added to exactly one
                // tier list, so no entry appears twice in the result.
                favoriteList.add(this.SKILLS_1_STAR.get(i));
            }
        }
        for (int i = 0; i < this.SKILLS_2_STAR.size(); i++) {
            if (ApplicationSettings.getInstance(this._context)
                    .getControlFavorite(this.SKILLS_2_STAR.get(i).getControlId())) {
                favoriteList.add(this.SKILLS_2_STAR.get(i));
            }
        }
        for (int i = 0; i < this.SKILLS_3_STAR.size(); i++) {
            if (ApplicationSettings.getInstance(this._context)
                    .getControlFavorite(this.SKILLS_3_STAR.get(i).getControlId())) {
                favoriteList.add(this.SKILLS_3_STAR.get(i));
            }
        }
        for (int i = 0; i < this.SKILLS_4_STAR.size(); i++) {
            if (ApplicationSettings.getInstance(this._context)
                    .getControlFavorite(this.SKILLS_4_STAR.get(i).getControlId())) {
                favoriteList.add(this.SKILLS_4_STAR.get(i));
            }
        }
        for (int i = 0; i < this.SKILLS_5_STAR.size(); i++) {
            if (ApplicationSettings.getInstance(this._context)
                    .getControlFavorite(this.SKILLS_5_STAR.get(i).getControlId())) {
                favoriteList.add(this.SKILLS_5_STAR.get(i));
            }
        }
        // The juggling tier is scanned last, so its favorites always come after those of the other
        // five tiers.
        for (int i = 0; i < this.SKILLS_5_STAR_JUGGLING.size(); i++) {
            if (ApplicationSettings.getInstance(this._context)
                    .getControlFavorite(this.SKILLS_5_STAR_JUGGLING.get(i).getControlId())) {
                favoriteList.add(this.SKILLS_5_STAR_JUGGLING.get(i));
            }
        }

        // The list holds between 0 and 77 entries, one for each favorite, in catalogue order.
        return favoriteList;
    }
}
