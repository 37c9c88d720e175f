/*
 * Builds one shared catalogue of game-controller bindings, grouped into nine categories, and
 * answers two queries over it. The private constructor fills nine lists of Types.TControlInfo
 * entries. Each entry carries a category title resource, a text key, a description resource and a
 * sequence of EControlView tokens. The constructor then wraps each list in a
 * Types.TControlCategory, in a fixed order. getInstance creates the instance lazily and stores the
 * caller's Context on every call. getBasicControlCategories hands out the category list, while
 * getFavoriteList scans the same nine lists and keeps the entries that ApplicationSettings reports
 * as favorites, reading settings through the most recently stored Context.
 */
package de.cybedex.fifa17guide.control;

import android.content.Context;

import de.cybedex.fifa17guide.Constants.EControlView;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;

/**
 * All catalogue data lives in instance fields, so every caller of getInstance reads the same lists
 * and the same stored Context. After the constructor returns, no method of this class adds to or
 * removes from the lists.
 */
public class ControlBasicControl
{
    /**
     * Holds nine Types.TControlCategory objects, built at the end of the constructor from the
     * per-category list fields below. They are added in the order movement, attacking simple,
     * attacking advanced, defending, goalkeeper, free kicks, free kicks advanced, corners and
     * throw-ins, penalties.
     */
    private ArrayList<Types.TControlCategory> CONTROL_CATEGORIES;

    /**
     * This is the only list created at its declaration. Java runs field initializers before the
     * constructor body, so the first add calls at the top of the constructor find a list in place.
     * Creating it inside the constructor would work too, but only if the new ArrayList ran before
     * the first add.
     */
    private ArrayList<Types.TControlInfo> CONTROL_MOVEMENT = new ArrayList<>();
    /**
     * This field and the seven after it stay null until the constructor reaches their section,
     * where each is created just before its first add. Moving an add above its own new ArrayList
     * line would throw a NullPointerException during construction. Because construction happens
     * inside getInstance, that exception would surface on the first getInstance call.
     */
    private ArrayList<Types.TControlInfo> CONTROL_ATTACKING_SIMPLE;
    private ArrayList<Types.TControlInfo> CONTROL_ATTACKING_ADVANCED;
    private ArrayList<Types.TControlInfo> CONTROL_DEFENDING;
    private ArrayList<Types.TControlInfo> CONTROL_GOALKEEPER;
    private ArrayList<Types.TControlInfo> CONTROL_FREE_KICKS;
    private ArrayList<Types.TControlInfo> CONTROL_FREE_KICKS_ADVANCED;
    private ArrayList<Types.TControlInfo> CONTROL_CORNERS_AND_THROW_INS;
    private ArrayList<Types.TControlInfo> CONTROL_PENALTIES;

    /**
     * Stays null until the first getInstance call. That call creates the object and builds all 98
     * entries. Later calls return the same object, so the catalogue is not rebuilt.
     */
    private static ControlBasicControl instance = null;
    /**
     * Read only by getFavoriteList, to reach ApplicationSettings. getInstance overwrites it on
     * every call, so it always holds the Context passed in by the latest caller, not the one in
     * place when the instance was built.
     */
    private Context _context;

    /**
     * Returns the shared instance, building it first if none exists. Every call, including the
     * first, then stores the given Context. For example, if caller A calls getInstance(a) and
     * caller B later calls getInstance(b), a getFavoriteList call made through A's reference reads
     * settings through b. Both references point at the same object.
     */
    public static ControlBasicControl getInstance(Context context)
    {
        // A new instance is built only while this field is null, so the constructor's 98 add calls
        // run on the first call and are skipped afterwards.
        if (instance == null)
        {
            instance = new ControlBasicControl();
        }

        // Sits outside the if, so a later caller's Context replaces the stored one even when no
        // new instance is built. Because it runs before the return, any reference handed out here
        // already has a Context by the time getFavoriteList can be called on it.
        instance.setContext(context);

        return instance;
    }

    /**
     * Private, so within this class the stored Context changes only through getInstance. It simply
     * replaces the previous value, including with whatever value the caller passed.
     */
    private void setContext(Context context)
    {
        this._context = context;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance. Every TControlInfo receives
     * its category's title resource, a text key, a description resource, and then between one and
     * seven EControlView tokens. Within each list, the order of the add calls is the order of
     * entries in that list, and therefore also in getFavoriteList's output.
     */
    private ControlBasicControl()
    {
        // - - - - - - - - - - - - - MOVEMENT - - - - - - - - - - - - - - - //
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_move_player",
                                                         R.string.control_movement_move_player,
                                                         EControlView.STICK_LEFT));
        // Entries pass different numbers of EControlView tokens. Here there are three: two inputs
        // joined by a PLUS token. In every entry shown, the text key matches the name of the
        // description resource that follows it, as with control_movement_first_touch.
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_first_touch",
                                                         R.string.control_movement_first_touch,
                                                         EControlView.BUTTON_R2, EControlView.PLUS, EControlView.STICK_RIGHT));
        // HOLD comes after the input it belongs to. HOLD, TAP, DOUBLE_TAP, TRIPLE_TAP, RELEASE and
        // MOVE_SIDE_TO_SIDE appear in the catalogue only as tokens that follow an input, never
        // first in a sequence.
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_sprint",
                                                         R.string.control_movement_sprint,
                                                         EControlView.BUTTON_R2, EControlView.HOLD));
        // Four tokens, wrapped over two lines: STICK_LEFT, RELEASE, PLUS, BUTTON_L1. Here the
        // RELEASE token sits between the stick and the PLUS joiner rather than at the end.
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_stop_and_face_goal",
                                                         R.string.control_movement_stop_and_face_goal,
                                                         EControlView.STICK_LEFT, EControlView.RELEASE, EControlView.PLUS,
                                                         EControlView.BUTTON_L1));
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_protect",
                                                         R.string.control_movement_protect,
                                                         EControlView.BUTTON_L2, EControlView.HOLD));
        // The sequence L2, PLUS, R2 also appears in the attacking advanced cancel entry. Nothing
        // in the catalogue requires token sequences to be unique, within one category or across
        // categories.
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_face_up_dribbling",
                                                         R.string.control_movement_face_up_dribbling,
                                                         EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_R2));
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_skill_moves",
                                                         R.string.control_movement_skill_moves,
                                                         EControlView.STICK_RIGHT));
        // Has the same shape as stop_and_face_goal, but ends with BUTTON_R2. This is the eighth
        // and last movement entry.
        this.CONTROL_MOVEMENT.add(new Types.TControlInfo(R.string.control_movement,
                                                         "control_movement_stop_ball",
                                                         R.string.control_movement_stop_ball,
                                                         EControlView.STICK_LEFT, EControlView.RELEASE,
                                                         EControlView.PLUS, EControlView.BUTTON_R2));

        // - - - - - - - - - - - - - ATTACKING SIMPLE - - - - - - - - - - - - - - - //
        this.CONTROL_ATTACKING_SIMPLE = new ArrayList<>();
        // The attacking simple list holds 12 entries. The first four each use a single face button
        // token: BOTTOM, LEFT, TOP and RIGHT, in that order.
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_short_pass",
                                                                 R.string.control_attacking_simple_short_pass,
                                                                 EControlView.BUTTON_BOTTOM));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_lob_pass",
                                                                 R.string.control_attacking_simple_lob_pass,
                                                                 EControlView.BUTTON_LEFT));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_through_ball",
                                                                 R.string.control_attacking_simple_through_ball,
                                                                 EControlView.BUTTON_TOP));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_shoot",
                                                                 R.string.control_attacking_simple_shoot,
                                                                 EControlView.BUTTON_RIGHT));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_no_touch_small_feints",
                                                                 R.string.control_attacking_simple_no_touch_small_feints,
                                                                 EControlView.BUTTON_L1));
        // Starts with BUTTON_L1 like the small feints entry before it, then adds PLUS and
        // BUTTON_R2. The two entries differ only in the tokens that follow L1.
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_no_touch_big_feints",
                                                                 R.string.control_attacking_simple_no_touch_big_feints,
                                                                 EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_R2));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_manual_protect",
                                                                 R.string.control_attacking_simple_manual_protect,
                                                                 EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_L2));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_chip_shot",
                                                                 R.string.control_attacking_simple_chip_shot,
                                                                 EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        // The same R1, PLUS, BUTTON_RIGHT sequence appears again in the penalties finesse shot
        // entry.
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_finesse_shot",
                                                                 R.string.control_attacking_simple_finesse_shot,
                                                                 EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        // Passes an extra leading true, which selects a different TControlInfo constructor. The
        // same form appears for precise steep pass, massive throw and massive drop kick; every
        // other entry omits it. The tokens read BUTTON_RIGHT, COMMA, BUTTON_RIGHT, TAP, with COMMA
        // separating two uses of the same button.
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(true, R.string.control_attacking_simple,
                                                                 "control_attacking_simple_flat_shot",
                                                                 R.string.control_attacking_simple_flat_shot,
                                                                 EControlView.BUTTON_RIGHT, EControlView.COMMA, EControlView.BUTTON_RIGHT,
                                                                 EControlView.TAP));
        // Fake shot and fake pass, the next entry, both end in PLUS, BUTTON_BOTTOM. They differ
        // only in the first button, RIGHT versus LEFT.
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_fake_shot",
                                                                 R.string.control_attacking_simple_fake_shot,
                                                                 EControlView.BUTTON_RIGHT, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        this.CONTROL_ATTACKING_SIMPLE.add(new Types.TControlInfo(R.string.control_attacking_simple,
                                                                 "control_attacking_simple_fake_pass",
                                                                 R.string.control_attacking_simple_fake_pass,
                                                                 EControlView.BUTTON_LEFT, EControlView.PLUS, EControlView.BUTTON_BOTTOM));

        // - - - - - - - - - - - - - ATTACKING ADVANCED - - - - - - - - - - - - - - - //
        this.CONTROL_ATTACKING_ADVANCED = new ArrayList<>();
        // The attacking advanced list holds 14 entries. This first one uses BUTTON_L2 alone, while
        // the movement protect entry pairs L2 with HOLD.
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_protect_ball",
                                                                   R.string.control_attacking_advanced_protect_ball,
                                                                   EControlView.BUTTON_L2));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_lobbed_through_ball",
                                                                   R.string.control_attacking_advanced_lobbed_through_ball,
                                                                   EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_TOP));
        // Five tokens with two PLUS joiners: L1, PLUS, R1, PLUS, TOP. This is the longest sequence
        // in this category.
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_threaded_lobbed_through_ball",
                                                                   R.string.control_attacking_advanced_threaded_lobbed_through_ball,
                                                                   EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_R1,
                                                                   EControlView.PLUS, EControlView.BUTTON_TOP));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_bouncing_lob_pass",
                                                                   R.string.control_attacking_advanced_bouncing_lob_pass,
                                                                   EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_LEFT));
        // Low cross and ground cross, the next entry, use the same BUTTON_LEFT. Only the trailing
        // DOUBLE_TAP versus TRIPLE_TAP token tells them apart.
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_low_cross",
                                                                   R.string.control_attacking_advanced_low_cross,
                                                                   EControlView.BUTTON_LEFT, EControlView.DOUBLE_TAP));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_ground_cross",
                                                                   R.string.control_attacking_advanced_ground_cross,
                                                                   EControlView.BUTTON_LEFT, EControlView.TRIPLE_TAP));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_early_cross",
                                                                   R.string.control_attacking_advanced_early_cross,
                                                                   EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_LEFT));
        // Request support and let through ball, the next entry, both start with BUTTON_R1. They
        // are separated only by TAP versus HOLD.
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_request_support",
                                                                   R.string.control_attacking_advanced_request_support,
                                                                   EControlView.BUTTON_R1, EControlView.TAP));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_let_through_ball",
                                                                   R.string.control_attacking_advanced_let_through_ball,
                                                                   EControlView.BUTTON_R1, EControlView.HOLD));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_cancel",
                                                                   R.string.control_attacking_advanced_cancel,
                                                                   EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_R2));
        // This entry and the next both start L2, PLUS. Flair pass ends in BOTTOM and the flar_shot
        // entry ends in RIGHT, with its key and resource named exactly as written.
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_flair_pass",
                                                                   R.string.control_attacking_advanced_flair_pass,
                                                                   EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_flar_shot",
                                                                   R.string.control_attacking_advanced_flar_shot,
                                                                   EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_driven_ground_pass",
                                                                   R.string.control_attacking_advanced_driven_ground_pass,
                                                                   EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        // The second entry to use the leading true flag, and the last of the 14 attacking advanced
        // entries.
        this.CONTROL_ATTACKING_ADVANCED.add(new Types.TControlInfo(true, R.string.control_attacking_advanced,
                                                                   "control_attacking_advanced_precise_steep_pass",
                                                                   R.string.control_attacking_advanced_precise_steep_pass,
                                                                   EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_TOP));

        // - - - - - - - - - - - - - DEFENDING - - - - - - - - - - - - - - - - - //
        this.CONTROL_DEFENDING = new ArrayList<>();
        // The defending list holds 11 entries. Its first entry, BUTTON_L1 alone, matches the
        // corners and throw-ins change player entry.
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_change_player",
                                                          R.string.control_defending_change_player,
                                                          EControlView.BUTTON_L1));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_switch_player_manual",
                                                          R.string.control_defending_switch_player_manual,
                                                          EControlView.STICK_RIGHT));
        // Tackle here and clearance further down both carry the single token BUTTON_RIGHT. The
        // list accepts entries with identical token sequences.
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_tackle",
                                                          R.string.control_defending_tackle,
                                                          EControlView.BUTTON_RIGHT));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_push_and_pull",
                                                          R.string.control_defending_push_and_pull,
                                                          EControlView.BUTTON_RIGHT, EControlView.HOLD));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_sliding_tackle",
                                                          R.string.control_defending_sliding_tackle,
                                                          EControlView.BUTTON_LEFT));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_clearance",
                                                          R.string.control_defending_clearance,
                                                          EControlView.BUTTON_RIGHT));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_pull_and_hold",
                                                          R.string.control_defending_pull_and_hold,
                                                          EControlView.BUTTON_L2, EControlView.HOLD));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                            "control_defending_contain",
                                                          R.string.control_defending_contain,
                                                          EControlView.BUTTON_BOTTOM, EControlView.HOLD));
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_teammate_contain",
                                                          R.string.control_defending_teammate_contain,
                                                          EControlView.BUTTON_R1, EControlView.HOLD));
        // HOLD follows the whole L2, PLUS, R2 combination, so this sequence has four tokens.
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_running_jockey",
                                                          R.string.control_defending_running_jockey,
                                                          EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_R2,
                                                          EControlView.HOLD));
        // Uses BUTTON_LEFT alone, the same sequence as sliding tackle above. This is the last
        // defending entry.
        this.CONTROL_DEFENDING.add(new Types.TControlInfo(R.string.control_defending,
                                                          "control_defending_quick_get_up",
                                                          R.string.control_defending_quick_get_up,
                                                          EControlView.BUTTON_LEFT));

        // - - - - - - - - - - - - - GOALKEEPER - - - - - - - - - - - - - - - //
        this.CONTROL_GOALKEEPER = new ArrayList<>();
        // The goalkeeper list holds 6 entries. Here SLASH joins two buttons, RIGHT and LEFT, and
        // the sequence has no PLUS.
        this.CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper,
                                                           "control_goalkeeper_drop_kick",
                                                           R.string.control_goalkeeper_drop_kick,
                                                           EControlView.BUTTON_RIGHT, EControlView.SLASH, EControlView.BUTTON_LEFT));
        this.CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper,
                                                           "control_goalkeeper_throw_and_pass",
                                                           R.string.control_goalkeeper_throw_and_pass,
                                                           EControlView.BUTTON_BOTTOM));
        this.CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper,
                                                           "control_goalkeeper_charge_and_drop_ball",
                                                           R.string.control_goalkeeper_charge_and_drop_ball,
                                                           EControlView.BUTTON_TOP));
        // VIEW_OR_TOUCHPAD_BUTTON appears only in this entry.
        this.CONTROL_GOALKEEPER.add(new Types.TControlInfo(R.string.control_goalkeeper,
                                                           "control_goalkeeper_switch_to_gk",
                                                           R.string.control_goalkeeper_switch_to_gk,
                                                           EControlView.VIEW_OR_TOUCHPAD_BUTTON));
        // This entry and the next are the third and fourth uses of the leading true flag. Both
        // start R1, PLUS and end on different face buttons.
        this.CONTROL_GOALKEEPER.add(new Types.TControlInfo(true, R.string.control_goalkeeper,
                                                           "control_goalkeeper_massive_throw",
                                                           R.string.control_goalkeeper_massive_throw,
                                                           EControlView.BUTTON_R1, EControlView.PLUS,
                                                           EControlView.BUTTON_BOTTOM));
        this.CONTROL_GOALKEEPER.add(new Types.TControlInfo(true, R.string.control_goalkeeper,
                                                           "control_goalkeeper_massive_drop_kick",
                                                           R.string.control_goalkeeper_massive_drop_kick,
                                                           EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_LEFT));

        // - - - - - - - - - - - - - FREE KICKS- - - - - - - - - - - - - - - //
        this.CONTROL_FREE_KICKS = new ArrayList<>();
        // The free kicks list holds 12 entries. Its first entry uses STICK_RIGHT alone, as do the
        // movement skill moves and defending manual switch entries.
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_move_camera",
                                                           R.string.control_free_kicks_move_camera,
                                                           EControlView.STICK_RIGHT));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_ground_pass",
                                                           R.string.control_free_kicks_ground_pass,
                                                           EControlView.BUTTON_BOTTOM));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_high_pass",
                                                           R.string.control_free_kicks_high_pass,
                                                           EControlView.BUTTON_LEFT));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_curled_shot",
                                                           R.string.control_free_kicks_curled_shot,
                                                           EControlView.BUTTON_RIGHT));
        // Driven shot uses the same L1, PLUS, BUTTON_RIGHT sequence as the attacking simple chip
        // shot.
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_driven_shot",
                                                           R.string.control_free_kicks_driven_shot,
                                                           EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_wall_jump",
                                                           R.string.control_free_kicks_wall_jump,
                                                           EControlView.BUTTON_TOP));
        // Wall charge uses BUTTON_BOTTOM alone, like ground pass above. The two differ only in
        // their key and description.
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_wall_charge",
                                                           R.string.control_free_kicks_wall_charge,
                                                           EControlView.BUTTON_BOTTOM));
        // SLASH joins L2 and R2 here. The last free kicks entry, add shooter, uses the same form
        // with R1 and L2.
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_move_wall",
                                                           R.string.control_free_kicks_move_wall,
                                                           EControlView.BUTTON_L2, EControlView.SLASH, EControlView.BUTTON_R2));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_wall_creep",
                                                           R.string.control_free_kicks_wall_creep,
                                                           EControlView.BUTTON_R1));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_add_swerve",
                                                           R.string.control_free_kicks_add_swerve,
                                                           EControlView.STICK_LEFT));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_select_shooter",
                                                           R.string.control_free_kicks_select_shooter,
                                                           EControlView.BUTTON_R2));
        this.CONTROL_FREE_KICKS.add(new Types.TControlInfo(R.string.control_free_kicks,
                                                           "control_free_kicks_add_shooter",
                                                           R.string.control_free_kicks_add_shooter,
                                                           EControlView.BUTTON_R1, EControlView.SLASH, EControlView.BUTTON_L2));

        // - - - - - - - - - - - - - FREE KICKS ADVANCED - - - - - - - - - - - - - - - //
        this.CONTROL_FREE_KICKS_ADVANCED = new ArrayList<>();
        // The free kicks advanced list holds 8 entries. The five second-kick-taker entries all
        // start with BUTTON_L2. The three third-kick-taker entries, starting at
        // call_3rd_kick_taker, all start with BUTTON_R1.
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_call_2nd_kick_taker",
                                                                    R.string.control_free_kicks_advanced_call_2nd_kick_taker,
                                                                    EControlView.BUTTON_L2));
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_2nd_kick_taker_curled_shot",
                                                                    R.string.control_free_kicks_advanced_2nd_kick_taker_curled_shot,
                                                                    EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_2nd_kick_taker_layoff_pass",
                                                                    R.string.control_free_kicks_advanced_2nd_kick_taker_layoff_pass,
                                                                    EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_2nd_kick_taker_layoff_chip",
                                                                    R.string.control_free_kicks_advanced_2nd_kick_taker_layoff_chip,
                                                                    EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_LEFT));
        // Five tokens: L2, PLUS, RIGHT, COMMA, BOTTOM. COMMA separates the last button from the
        // combination before it.
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_2nd_kick_taker_run_over_ball",
                                                                    R.string.control_free_kicks_advanced_2nd_kick_taker_run_over_ball,
                                                                    EControlView.BUTTON_L2, EControlView.PLUS, EControlView.BUTTON_RIGHT,
                                                                    EControlView.COMMA, EControlView.BUTTON_BOTTOM));
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_call_3rd_kick_taker",
                                                                    R.string.control_free_kicks_advanced_call_3rd_kick_taker,
                                                                    EControlView.BUTTON_R1));
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_3rd_kick_taker_curled_shot",
                                                                    R.string.control_free_kicks_advanced_3rd_kick_taker_curled_shot,
                                                                    EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        // Mirrors the second-kick-taker run over ball entry, with BUTTON_R1 in place of BUTTON_L2.
        // This is the last entry of the category.
        this.CONTROL_FREE_KICKS_ADVANCED.add(new Types.TControlInfo(R.string.control_free_kicks_advanced,
                                                                    "control_free_kicks_advanced_3rd_kick_taker_run_over_ball",
                                                                    R.string.control_free_kicks_advanced_3rd_kick_taker_run_over_ball,
                                                                    EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT,
                                                                    EControlView.COMMA, EControlView.BUTTON_BOTTOM));

        // - - - - - - - - - - - - - CORNERS & THROW INS - - - - - - - - - - - - - - - //
        this.CONTROL_CORNERS_AND_THROW_INS = new ArrayList<>();
        // The corners and throw-ins list holds 13 entries, the second largest after the two
        // 14-entry lists. BUTTON_LEFT alone appears four times in this category.
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_corners_lob_cross",
                                                                      R.string.control_corners_and_throw_ins_corners_lob_cross,
                                                                      EControlView.BUTTON_LEFT));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_corners_pass",
                                                                      R.string.control_corners_and_throw_ins_corners_pass,
                                                                      EControlView.BUTTON_BOTTOM));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_change_player",
                                                                      R.string.control_corners_and_throw_ins_change_player,
                                                                      EControlView.BUTTON_L1));
        // STICK_LEFT alone is used three times in this category: aimed shot, movement on the line
        // and switch to receiver.
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_aimed_shot",
                                                                      R.string.control_corners_and_throw_ins_aimed_shot,
                                                                      EControlView.STICK_LEFT));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_add_shot_power",
                                                                      R.string.control_corners_and_throw_ins_add_shot_power,
                                                                      EControlView.BUTTON_LEFT));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_players_call",
                                                                      R.string.control_corners_and_throw_ins_players_call,
                                                                      EControlView.BUTTON_L2));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_movement_on_the_line",
                                                                      R.string.control_corners_and_throw_ins_movement_on_the_line,
                                                                      EControlView.STICK_LEFT));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_short_throw_in",
                                                                      R.string.control_corners_and_throw_ins_short_throw_in,
                                                                      EControlView.BUTTON_BOTTOM));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_short_throw_in_manual",
                                                                      R.string.control_corners_and_throw_ins_short_throw_in_manual,
                                                                      EControlView.BUTTON_TOP));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_long_throw_in",
                                                                      R.string.control_corners_and_throw_ins_long_throw_in,
                                                                      EControlView.BUTTON_LEFT));
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_switch_to_receiver",
                                                                      R.string.control_corners_and_throw_ins_switch_to_receiver,
                                                                      EControlView.STICK_LEFT));
        // The throw-in feint uses LEFT, PLUS, BOTTOM, the same sequence as the attacking simple
        // fake pass.
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_throw_in_feint",
                                                                      R.string.control_corners_and_throw_ins_throw_in_feint,
                                                                      EControlView.BUTTON_LEFT, EControlView.PLUS, EControlView.BUTTON_BOTTOM));
        // CURSOR_UP appears only here and in the penalties turn aim indicator entry.
        this.CONTROL_CORNERS_AND_THROW_INS.add(new Types.TControlInfo(R.string.control_corners_and_throw_ins,
                                                                      "control_corners_and_throw_ins_turn_aim_indicator",
                                                                      R.string.control_corners_and_throw_ins_turn_aim_indicator,
                                                                      EControlView.CURSOR_UP));

        // - - - - - - - - - - - - - PENALTIES - - - - - - - - - - - - - - - //
        this.CONTROL_PENALTIES = new ArrayList<>();
        // The penalties list holds 14 entries. It is the last list wrapped into CONTROL_CATEGORIES
        // and the last one scanned by getFavoriteList.
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_movement_during_start_up",
                                                          R.string.control_penalties_movement_during_start_up,
                                                          EControlView.STICK_LEFT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_adjust_starting_position",
                                                          R.string.control_penalties_adjust_starting_position,
                                                          EControlView.STICK_RIGHT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_delayed",
                                                          R.string.control_penalties_delayed,
                                                          EControlView.BUTTON_L2));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_sprint",
                                                          R.string.control_penalties_sprint,
                                                          EControlView.BUTTON_R2));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_add_shot_power",
                                                          R.string.control_penalties_add_shot_power,
                                                          EControlView.BUTTON_LEFT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_aim",
                                                          R.string.control_penalties_aim,
                                                          EControlView.STICK_LEFT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_turn_aim_indicator",
                                                          R.string.control_penalties_turn_aim_indicator,
                                                          EControlView.CURSOR_UP));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_select_player",
                                                          R.string.control_penalties_select_player,
                                                          EControlView.BUTTON_R2));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_shoot",
                                                          R.string.control_penalties_shoot,
                                                          EControlView.BUTTON_RIGHT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_finesse_shot",
                                                          R.string.control_penalties_finesse_shot,
                                                          EControlView.BUTTON_R1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_chip_shot",
                                                          R.string.control_penalties_chip_shot,
                                                          EControlView.BUTTON_L1, EControlView.PLUS, EControlView.BUTTON_RIGHT));
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_goalkeeper_dive",
                                                          R.string.control_penalties_goalkeeper_dive,
                                                          EControlView.STICK_RIGHT));
        // MOVE_SIDE_TO_SIDE follows STICK_LEFT. This is the only use of that token, and the key
        // and resource keep the goalkepper spelling as written.
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_goalkepper_move_side_to_side",
                                                          R.string.control_penalties_goalkepper_move_side_to_side,
                                                          EControlView.STICK_LEFT, EControlView.MOVE_SIDE_TO_SIDE));
        // Seven tokens, with three SLASH joiners between four face buttons. This is the longest
        // sequence in the catalogue.
        this.CONTROL_PENALTIES.add(new Types.TControlInfo(R.string.control_penalties,
                                                          "control_penalties_goalkeeper_gestures",
                                                          R.string.control_penalties_goalkeeper_gestures,
                                                          EControlView.BUTTON_LEFT, EControlView.SLASH, EControlView.BUTTON_TOP,
                                                          EControlView.SLASH, EControlView.BUTTON_RIGHT, EControlView.SLASH,
                                                          EControlView.BUTTON_BOTTOM));

        // - - - - - - - - - - - - - ADD CATEGORIES - - - - - - - - - - - - - - - //
        CONTROL_CATEGORIES = new ArrayList<>();
        // Each category's title resource is the same one passed as the first argument to every
        // entry in its list, so a new entry should reuse its category's resource. The add order
        // here sets the order of the list returned by getBasicControlCategories.
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_movement, CONTROL_MOVEMENT));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_attacking_simple, CONTROL_ATTACKING_SIMPLE));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_attacking_advanced, CONTROL_ATTACKING_ADVANCED));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_defending, CONTROL_DEFENDING));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_goalkeeper, CONTROL_GOALKEEPER));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_free_kicks, CONTROL_FREE_KICKS));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_free_kicks_advanced, CONTROL_FREE_KICKS_ADVANCED));
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_corners_and_throw_ins, CONTROL_CORNERS_AND_THROW_INS));
        // Penalties is added last, making nine categories. Adding a tenth list needs a line here
        // and a matching loop in getFavoriteList, because that method names each list field
        // directly.
        CONTROL_CATEGORIES.add(new Types.TControlCategory(R.string.control_penalties, CONTROL_PENALTIES));
    }

    /**
     * Returns the field itself rather than a new list. Callers therefore share it with the
     * singleton, and any change a caller makes to it is seen through every reference.
     */
    public ArrayList<Types.TControlCategory> getBasicControlCategories()
    {
        return this.CONTROL_CATEGORIES;
    }

    /**
     * Builds a new list on each call. It scans the nine lists in the same order as
     * CONTROL_CATEGORIES and keeps each entry whose favorite flag reads true. For example, if only
     * defending tackle and movement sprint are marked, the result is [sprint, tackle], because
     * movement is scanned first. If nothing is marked, the result is an empty list, not null.
     */
    public ArrayList<Types.TControlInfo> getFavoriteList()
    {
        ArrayList<Types.TControlInfo> favoriteList = new ArrayList<>();

        // Movement's 8 entries come first. ApplicationSettings.getInstance is called again for
        // every entry, so one full scan makes 98 such calls, all with the Context held at the time
        // of the call.
        for (int i = 0; i < this.CONTROL_MOVEMENT.size(); i++)
        {
            // Looks up the flag by each entry's getControlId value. Changing whatever an entry's
            // id is built from changes which stored flag it reads. Entries whose flag is false are
            // skipped and do not stop the scan.
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_MOVEMENT.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_MOVEMENT.get(i));
            }
        }

        // Attacking simple's 12 entries are checked next, so their favorites always follow any
        // movement favorites, whatever order they were marked in.
        for (int i = 0; i < this.CONTROL_ATTACKING_SIMPLE.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_ATTACKING_SIMPLE.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_ATTACKING_SIMPLE.get(i));
            }
        }

        // Attacking advanced's 14 entries come third.
        for (int i = 0; i < this.CONTROL_ATTACKING_ADVANCED.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_ATTACKING_ADVANCED.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_ATTACKING_ADVANCED.get(i));
            }
        }

        // Defending's 11 entries come fourth, placed after all attacking favorites.
        for (int i = 0; i < this.CONTROL_DEFENDING.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_DEFENDING.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_DEFENDING.get(i));
            }
        }

        // Goalkeeper's 6 entries come fifth.
        for (int i = 0; i < this.CONTROL_GOALKEEPER.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_GOALKEEPER.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_GOALKEEPER.get(i));
            }
        }

        // Free kicks' 12 entries come sixth.
        for (int i = 0; i < this.CONTROL_FREE_KICKS.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_FREE_KICKS.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_FREE_KICKS.get(i));
            }
        }

        // Free kicks advanced's 8 entries come seventh.
        for (int i = 0; i < this.CONTROL_FREE_KICKS_ADVANCED.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_FREE_KICKS_ADVANCED.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_FREE_KICKS_ADVANCED.get(i));
            }
        }

        // Corners and throw-ins' 13 entries come eighth.
        for (int i = 0; i < this.CONTROL_CORNERS_AND_THROW_INS.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_CORNERS_AND_THROW_INS.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_CORNERS_AND_THROW_INS.get(i));
            }
        }

        // Penalties' 14 entries are checked last, completing the 98 lookups.
        for (int i = 0; i < this.CONTROL_PENALTIES.size(); i++)
        {
            if (ApplicationSettings.getInstance(this._context).getControlFavorite(this.CONTROL_PENALTIES.get(i).getControlId()) == true)
            {
                favoriteList.add(this.CONTROL_PENALTIES.get(i));
            }
        }

        // The returned list is new on each call, but it holds the same entry objects as the
        // category lists, because each add passes the reference taken from get(i).
        return favoriteList;
    }
}
