/*
 * Builds the fixed catalogue of Be A Pro control entries and hands it out in two shapes: grouped
 * by category for display, or filtered down to the entries marked as favorites in
 * ApplicationSettings. A single lazily created instance fills three entry lists in its constructor
 * and wraps them in TControlCategory objects. Callers must go through getInstance, which also
 * stores the Context that the favorite lookup later passes on to ApplicationSettings.
 */
package de.cybedex.fifa17guide.control;

import android.content.Context;

import de.cybedex.fifa17guide.Constants.EControlView;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types.TControlCategory;
import de.cybedex.fifa17guide.Types.TControlInfo;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;

public class ControlBeAPro {
	
	/* Singleton */
	private static ControlBeAPro instance = null;
	/**
	 * The instance is created only on the first call. Later calls reuse it, so the catalogue is
	 * built once per process and the lists are shared by every caller.
	 */
	public static ControlBeAPro getInstance(Context context) {
		if (instance == null) {
			instance = new ControlBeAPro();
		}
		// The context is replaced on every call, not just the first. getFavoriteList therefore
		// always uses the context from the most recent getInstance call, and it has been set
		// before any instance method can run.
		instance.setContext(context);
		return instance;
	}
	
	private Context _context;
	private void setContext(Context context) {
		this._context = context;
	}
	
	/**
	 * This list is created in its field initializer, which runs before the constructor body, so
	 * the first add calls below have a list to add to. The other lists are created inside the
	 * constructor.
	 */
	private ArrayList<TControlInfo> BE_A_PRO_PLAYER_ATTACKING = new ArrayList<TControlInfo>();
	private ArrayList<TControlInfo> BE_A_PRO_GOALKEEPER_ATTACKING;
	private ArrayList<TControlInfo> BE_A_PRO_GOALKEEPER_DEFENDING;
	
	private ArrayList<TControlCategory> BE_A_PRO_CATEGORIES;
	
	/**
	 * Each TControlInfo takes its category title resource, a string key, a text resource and then
	 * one to three EControlView values for the inputs shown. For example, the dive entry lists
	 * STICK_RIGHT, SLASH and BUTTON_BOTTOM. The string keys are distinct across all sixteen
	 * entries here: 3 player attacking, 5 goalkeeper attacking and 8 goalkeeper defending.
	 */
	private ControlBeAPro() {
		BE_A_PRO_PLAYER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_call_for_pass_or_cross", 
						R.string.be_a_pro_player_attacking_call_for_pass_or_cross,
						EControlView.BUTTON_BOTTOM)
				);
		BE_A_PRO_PLAYER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_call_for_or_suggest_through_ball", 
						R.string.be_a_pro_player_attacking_call_for_or_suggest_through_ball,
						EControlView.BUTTON_TOP)
				);
		BE_A_PRO_PLAYER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_player_attacking, "be_a_pro_player_attacking_suggest_shot", 
						R.string.be_a_pro_player_attacking_suggest_shot,
						EControlView.BUTTON_RIGHT)
				);
		
		BE_A_PRO_GOALKEEPER_ATTACKING = new ArrayList<TControlInfo>();
		BE_A_PRO_GOALKEEPER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_call_for_through_ball", 
						R.string.be_a_pro_goalkeeper_attacking_call_for_through_ball,
						EControlView.BUTTON_BOTTOM)
				);
		BE_A_PRO_GOALKEEPER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_suggest_through_ball", 
						R.string.be_a_pro_goalkeeper_attacking_suggest_through_ball,
						EControlView.BUTTON_TOP)
				);
		BE_A_PRO_GOALKEEPER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_suggest_cross", 
						R.string.be_a_pro_goalkeeper_attacking_suggest_cross,
						EControlView.BUTTON_LEFT)
				);
		BE_A_PRO_GOALKEEPER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_suggest_shot", 
						R.string.be_a_pro_goalkeeper_attacking_suggest_shot,
						EControlView.BUTTON_RIGHT)
				);
		BE_A_PRO_GOALKEEPER_ATTACKING.add(
				new TControlInfo(R.string.be_a_pro_goalkeeper_attacking, "be_a_pro_goalkeeper_attacking_toggle_camera", 
						R.string.be_a_pro_goalkeeper_attacking_toggle_camera,
						EControlView.VIEW_OR_TOUCHPAD_BUTTON)
				);
		
		BE_A_PRO_GOALKEEPER_DEFENDING = new ArrayList<TControlInfo>();
		// Entries may carry several EControlView values, such as BUTTON_L1 followed by HOLD. They
		// are passed in the order they should appear.
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_dive", 
						R.string.be_a_pro_goalkeeper_defending_dive,
						EControlView.STICK_RIGHT,EControlView.SLASH, EControlView.BUTTON_BOTTOM)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_autopositioning", 
						R.string.be_a_pro_goalkeeper_defending_autopositioning,
						EControlView.BUTTON_L1,EControlView.HOLD)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_slow_movement_facing_ball", 
						R.string.be_a_pro_goalkeeper_defending_slow_movement_facing_ball,
						EControlView.BUTTON_L2,EControlView.PLUS, EControlView.STICK_LEFT)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_charge", 
						R.string.be_a_pro_goalkeeper_defending_charge,
						EControlView.BUTTON_TOP,EControlView.HOLD)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_dive_at_feet", 
						R.string.be_a_pro_goalkeeper_defending_dive_at_feet,
						EControlView.BUTTON_LEFT)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_anticipation_save", 
						R.string.be_a_pro_goalkeeper_defending_anticipation_save,
						EControlView.BUTTON_RIGHT)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_2nd_defender_contain", 
						R.string.be_a_pro_goalkeeper_defending_2nd_defender_contain,
						EControlView.BUTTON_R1,EControlView.HOLD)
				);
		BE_A_PRO_GOALKEEPER_DEFENDING.add(
				new TControlInfo(
						R.string.be_a_pro_goalkeeper_defending, 
						"be_a_pro_goalkeeper_defending_toggle_camera_target", 
						R.string.be_a_pro_goalkeeper_defending_toggle_camera_target,
						EControlView.VIEW_OR_TOUCHPAD_BUTTON)
				);
	
		// Each category takes the same title resource used by its entries and holds the very list
		// objects filled above, not copies. A change made through a category therefore shows up in
		// getFavoriteList too.
		BE_A_PRO_CATEGORIES = new ArrayList<TControlCategory>();
		BE_A_PRO_CATEGORIES.add(new TControlCategory(R.string.be_a_pro_player_attacking, BE_A_PRO_PLAYER_ATTACKING));
		BE_A_PRO_CATEGORIES.add(new TControlCategory(R.string.be_a_pro_goalkeeper_attacking, BE_A_PRO_GOALKEEPER_ATTACKING));
		BE_A_PRO_CATEGORIES.add(new TControlCategory(R.string.be_a_pro_goalkeeper_defending, BE_A_PRO_GOALKEEPER_DEFENDING));
	}
	
	/**
	 * Returns the field itself rather than a copy, so a caller that edits this list edits the
	 * shared catalogue.
	 */
	public ArrayList<TControlCategory> getBeAProCategories() {
		return BE_A_PRO_CATEGORIES;
	}
	
	/**
	 * Builds a new list on each call. It keeps category order (player attacking, then goalkeeper
	 * attacking, then goalkeeper defending) and the order within each list. If nothing is marked,
	 * the result is empty.
	 */
	public ArrayList<TControlInfo> getFavoriteList() {
		ArrayList<TControlInfo> favoriteList = new ArrayList<TControlInfo>();
		int i;
		for (i = 0; i < BE_A_PRO_PLAYER_ATTACKING.size(); i++) {
			// Each entry's getControlId value is looked up in ApplicationSettings. Only entries
			// for which getControlFavorite returns true are added, and they are added as the same
			// TControlInfo objects.
			if (ApplicationSettings.getInstance(_context).getControlFavorite(BE_A_PRO_PLAYER_ATTACKING.get(i).getControlId()))  {
				favoriteList.add(BE_A_PRO_PLAYER_ATTACKING.get(i));
			}
		}
		for (i = 0; i < BE_A_PRO_GOALKEEPER_ATTACKING.size(); i++) {
			if (ApplicationSettings.getInstance(_context).getControlFavorite(BE_A_PRO_GOALKEEPER_ATTACKING.get(i).getControlId()))  {
				favoriteList.add(BE_A_PRO_GOALKEEPER_ATTACKING.get(i));
				
			}
		}
		for (i = 0; i < BE_A_PRO_GOALKEEPER_DEFENDING.size(); i++) {
			if (ApplicationSettings.getInstance(_context).getControlFavorite(BE_A_PRO_GOALKEEPER_DEFENDING.get(i).getControlId()))  {
				favoriteList.add(BE_A_PRO_GOALKEEPER_DEFENDING.get(i));
			}
		}
		return favoriteList;
	}
}
