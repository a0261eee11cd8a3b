/*
 * Robolectric tests of the AppManager singleton's resource table. Rows that pass its checks are
 * read back by selectResourceDataList with their fields intact, and the others are dropped.
 * initRecord seeds presets according to a version number, and deleteRecord removes rows by id. The
 * assertions count rows from an empty table.
 */
package com.raldabex.mobg;

import com.raldabex.mobg.resource.ResourceData;
import com.raldabex.mobg.resource.ResourceR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

	private final AppManager db = AppManager.getInstance();

	@Test
	public void selectKeepsValidAndNullFieldsAndDropsRowsFailingTheChecks() {
		assertTrue(db.insertRecord(AppManager.TB_RESOURCE, "i_trans_raldabex_pic1", "trans", "a.jpg,b.jpg,", null));
		// Of the four rows inserted here, only this one with a null type survives the read. The
		// "video" type, the non-numeric image name and the led row with a foreground value are all
		// left out, as the size check of 2 shows.
		db.insertRecord(AppManager.TB_RESOURCE, "r_touch_x_y", null, "12,34", null);
		db.insertRecord(AppManager.TB_RESOURCE, "r_video_x_y", "video", "12", null);
		db.insertRecord(AppManager.TB_RESOURCE, "r_touch_x_y", "touch", "12,a", null);
		db.insertRecord(AppManager.TB_RESOURCE, "r_led_x_y", "led", "12", "point");

		List<ResourceData> rows = db.selectResourceDataList();
		assertEquals(2, rows.size());
		ResourceData made = rows.get(0);
		// Row ids start at 1 in insert order.
		assertEquals(1, made.getRowId());
		assertEquals("i_trans_raldabex_pic1", made.getPakageName());
		assertEquals("a.jpg,b.jpg,", made.getImgSrc());
		assertNull(made.getImgSrcFg());
		// insertRecord writes no colour, so the row reads back 0, 0, 0, 0
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, made.getRgba());
		assertNull(rows.get(1).getType());
	}

	@Test
	public void initRecordSeedsByVersionAndDeleteRecordRemovesById() {
		// Version 3 seeds nothing, so the table stays empty.
		db.initRecord(3);
		assertTrue(db.selectResourceDataList().isEmpty());
		db.initRecord(1);
		List<ResourceData> rows = db.selectResourceDataList();
		// Version 1 is the 15 presets, bear first and road last, each under its own package name.
		assertEquals(15, rows.size());
		assertEquals(ResourceR.TOUCH_BEAR.getPackageName(), rows.get(0).getPakageName());
		assertArrayEquals(new int[] { 199, 141, 48, 255 }, rows.get(0).getRgba());
		assertEquals(ResourceR.TRANS_ROAD.getImgSrc(), rows.get(14).getImgSrc());
		assertEquals(15, rows.stream().map(ResourceData::getPakageName).distinct().count());
		// Version 2 appends one more row after the 15, at index 15.
		db.initRecord(2);
		assertEquals(ResourceR.TRANS_ANIMAL.getPackageName(), db.selectResourceDataList().get(15).getPakageName());

		assertTrue(db.deleteRecord(AppManager.TB_RESOURCE, 1));
		// deleteRecord returns true even for an id with no row.
		assertTrue(db.deleteRecord(AppManager.TB_RESOURCE, 99));
		rows = db.selectResourceDataList();
		// 16 rows less the deleted one; the first remaining row keeps id 2, so ids are not
		// renumbered.
		assertEquals(15, rows.size());
		assertEquals(2, rows.get(0).getRowId());
	}
}
