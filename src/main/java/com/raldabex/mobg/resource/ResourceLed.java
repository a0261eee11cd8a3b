package com.raldabex.mobg.resource;

import com.raldabex.mobg.model.Led;
import com.raldabex.mobg.model.LedScene;

import java.util.ArrayList;

/**
 * Scenes of the LED wallpaper ("propose"): a heart that beats, small then large. Each row is one
 * line of LEDs, '1' lit; leftCount and upCount centre the pattern on the 40 x 70 grid.
 */
public class ResourceLed {

	private static final String[][] SCENES = {
		{
			"0110110",
			"1111111",
			"1111111",
			"0111110",
			"0011100",
			"0001000"
		},
		{
			"01100000110",
			"11110001111",
			"11111011111",
			"11111111111",
			"01111111110",
			"00111111100",
			"00011111000",
			"00001110000",
			"00000100000"
		}
	};

	public int getSceneCount() {
		return SCENES.length;
	}

	public LedScene getScene(int index) {
		String[] rows = SCENES[index];
		ArrayList<ArrayList<Led>> ledListPerScene = new ArrayList<ArrayList<Led>>();
		for (String row : rows) {
			ArrayList<Led> ledListPerLine = new ArrayList<Led>();
			for (char cell : row.toCharArray()) {
				ledListPerLine.add(new Led(cell == '1'));
			}
			ledListPerScene.add(ledListPerLine);
		}
		return new LedScene(20 - rows[0].length() / 2, 35 - rows.length / 2, ledListPerScene);
	}
}
