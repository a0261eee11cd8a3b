/*
 * Checks ResourceUtil's naming rules. setPackageRule joins origin, type, author and name with
 * underscores. The origin is read from the first piece in lower case, and a name with no
 * underscore gives origin "s" and type "trans". checkImgSrc checks the image list by origin: "r"
 * needs comma-separated numbers with no spaces, "i" needs file names that each end with a comma,
 * and "s" accepts any text. A null name or list is rejected.
 */
package com.raldabex.mobg;

import com.raldabex.mobg.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilTest {

	@Test
	public void packageNamesGiveOriginAndType() {
		String made = ResourceUtil.setPackageRule("i", "trans", "raldabex", "pic1");
		assertEquals("i_trans_raldabex_pic1", made);
		assertEquals("i", ResourceUtil.getFrom(made));
		assertEquals("r", ResourceUtil.getFrom("R_touch_yoni_bear"));
		assertEquals("s", ResourceUtil.getFrom("plain"));
		assertEquals("trans", ResourceUtil.getType(made));
		assertEquals("trans", ResourceUtil.getType("plain"));
		// The generated name appends a number, which may be negative, and ".jpg" to the package
		// name.
		assertTrue(ResourceUtil.getFileNameByTime(made).matches("i_trans_raldabex_pic1_-?\\d+\\.jpg"));
	}

	@Test
	public void imageSourcesAndTypesAreCheckedByOrigin() {
		assertTrue(ResourceUtil.checkImgSrc("r_touch_a_b", "12,34"));
		assertFalse(ResourceUtil.checkImgSrc("r_touch_a_b", "12, 34"));
		assertTrue(ResourceUtil.checkImgSrc("i_trans_a_b", "a.jpg,b.png,"));
		// Fails because "b" has no file extension and no trailing comma.
		assertFalse(ResourceUtil.checkImgSrc("i_trans_a_b", "a.jpg,b"));
		assertTrue(ResourceUtil.checkImgSrc("s_trans_a_b", "anything"));
		assertFalse(ResourceUtil.checkImgSrc(null, "12"));
		assertFalse(ResourceUtil.checkImgSrc("r_touch_a_b", null));

		assertTrue(ResourceUtil.checkType("LED"));
		assertFalse(ResourceUtil.checkType("video"));
		assertFalse(ResourceUtil.checkType(null));
	}
}
