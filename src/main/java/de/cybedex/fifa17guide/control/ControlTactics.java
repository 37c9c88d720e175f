/*
 * Holds the fixed set of tactics control entries, split into an offensive and a defensive group,
 * and returns them either grouped for display or filtered to the favorites stored in
 * ApplicationSettings. One lazily created instance builds both lists in its constructor.
 * getInstance must be called first because it sets the Context that the favorite filter needs.
 */
package de.cybedex.fifa17guide.control;

import android.content.Context;

import de.cybedex.fifa17guide.Constants.EControlView;
import de.cybedex.fifa17guide.R;
import de.cybedex.fifa17guide.Types.TControlCategory;
import de.cybedex.fifa17guide.Types.TControlInfo;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.util.ArrayList;

public class ControlTactics {
	
	/* Singleton */
	private static ControlTactics instance = null;
	/**
	 * The object is built only once. Every call overwrites the stored context, so the favorite
	 * lookup uses whichever context was passed last.
	 */
	public static ControlTactics getInstance(Context context) {
		if (instance == null) {
			instance = new ControlTactics();
		}
		instance.setContext(context);

		return instance;
	}
	
	private Context _context;
	private void setContext(Context context) {
		this._context = context;
	}
	
	/**
	 * The field initializer creates this list before the constructor body adds to it.
	 * TACTICS_DEFENSIVE is only created inside the constructor.
	 */
	private ArrayList<TControlInfo> TACTICS_OFFENSIVE = new ArrayList<TControlInfo>();
	private ArrayList<TControlInfo> TACTICS_DEFENSIVE;
	
	private ArrayList<TControlCategory> TACTICS_CATEGORIES;
	
	/**
	 * There are nine entries in all: five offensive and four defensive. Each has a distinct string
	 * key and three EControlView values, such as CURSOR_UP, COMMA, CURSOR_LEFT.
	 */
	private ControlTactics() {
		TACTICS_OFFENSIVE.add(
				new TControlInfo(R.string.tactics_offensive, "tactics_offensive_change_mentality", 
						R.string.tactics_offensive_change_mentality,
						EControlView.CURSOR_LEFT, EControlView.SLASH, EControlView.CURSOR_RIGHT)
				);
		TACTICS_OFFENSIVE.add(
				new TControlInfo(R.string.tactics_offensive, "tactics_offensive_opposite_wing_attack", 
						R.string.tactics_offensive_opposite_wing_attack,
						EControlView.CURSOR_UP, EControlView.COMMA, EControlView.CURSOR_LEFT)
				);
		TACTICS_OFFENSIVE.add(
				new TControlInfo(R.string.tactics_offensive, "tactics_offensive_defense_attack", 
						R.string.tactics_offensive_defense_attack,
						EControlView.CURSOR_UP, EControlView.COMMA, EControlView.CURSOR_RIGHT)
				);
		TACTICS_OFFENSIVE.add(
				new TControlInfo(R.string.tactics_offensive, "tactics_offensive_long_balls", 
						R.string.tactics_offensive_long_balls,
						EControlView.CURSOR_DOWN, EControlView.COMMA, EControlView.CURSOR_RIGHT)
				);
		TACTICS_OFFENSIVE.add(
				new TControlInfo(R.string.tactics_offensive, "tactics_offensive_possession", 
						R.string.tactics_offensive_possession,
						EControlView.CURSOR_DOWN, EControlView.COMMA, EControlView.CURSOR_LEFT)
				);
	
		TACTICS_DEFENSIVE = new ArrayList<TControlInfo>();
		TACTICS_DEFENSIVE.add(
				new TControlInfo(R.string.tactics_defensive, "tactics_defensive_counter_attack", 
						R.string.tactics_defensive_counter_attack,
						EControlView.CURSOR_DOWN, EControlView.COMMA, EControlView.CURSOR_UP)
				);
		TACTICS_DEFENSIVE.add(
				new TControlInfo(R.string.tactics_defensive, "tactics_defensive_high_pressure", 
						R.string.tactics_defensive_high_pressure,
						EControlView.CURSOR_DOWN, EControlView.COMMA, EControlView.CURSOR_DOWN)
				);
		TACTICS_DEFENSIVE.add(
				new TControlInfo(R.string.tactics_defensive, "tactics_defensive_offside_trap", 
						R.string.tactics_defensive_offside_trap,
						EControlView.CURSOR_UP, EControlView.COMMA, EControlView.CURSOR_UP)
				);
		TACTICS_DEFENSIVE.add(
				new TControlInfo(R.string.tactics_defensive, "tactics_defensive_team_press", 
						R.string.tactics_defensive_team_press,
						EControlView.CURSOR_UP, EControlView.COMMA, EControlView.CURSOR_DOWN)
				);
		
		// The two categories wrap the very lists filled above, in the order offensive then
		// defensive.
		TACTICS_CATEGORIES = new ArrayList<TControlCategory>();
		TACTICS_CATEGORIES.add(new TControlCategory(R.string.tactics_offensive, TACTICS_OFFENSIVE));
		TACTICS_CATEGORIES.add(new TControlCategory(R.string.tactics_defensive, TACTICS_DEFENSIVE));
	}
	
	/**
	 * Callers receive the shared list itself, not a copy.
	 */
	public ArrayList<TControlCategory> getTacticsCategories() {
		return TACTICS_CATEGORIES;
	}
	
	/**
	 * Returns a new list each time. It holds the favorite offensive entries first and then the
	 * defensive ones, each group in insertion order, and it is empty when none are marked.
	 */
	public ArrayList<TControlInfo> getFavoriteList() {
		ArrayList<TControlInfo> favoriteList = new ArrayList<TControlInfo>();
		int i;
		for (i = 0; i < TACTICS_OFFENSIVE.size(); i++) {
			if (ApplicationSettings.getInstance(_context).getControlFavorite(TACTICS_OFFENSIVE.get(i).getControlId()))  {
				favoriteList.add(TACTICS_OFFENSIVE.get(i));
			}
		}
		for (i = 0; i < TACTICS_DEFENSIVE.size(); i++) {
			if (ApplicationSettings.getInstance(_context).getControlFavorite(TACTICS_DEFENSIVE.get(i).getControlId()))  {
				favoriteList.add(TACTICS_DEFENSIVE.get(i));
			}
		}
		return favoriteList;
	}
}
