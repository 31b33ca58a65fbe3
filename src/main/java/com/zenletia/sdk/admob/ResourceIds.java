/*
 * Holds integer resource ids as constants. zenletia_admob_nad_pyp2 is assigned in the static block
 * rather than where it is declared, so it is not a compile-time constant: code that uses it reads
 * the field from this class at run time, and it cannot be used as a switch case label. The other
 * fields are constant expressions.
 */
package com.zenletia.sdk.admob;

public final class ResourceIds {
	public static final int zenletia_admob_nad_pyp2;

	public static final int zenletia_activity_policy = 0x7f0b0047;
	public static final int zenletia_dialog_loading = 0x7f0b004a;
	public static final int zenletia_dialog_policy = 0x7f0b004b;
	public static final int zenletia_dialog_policy2 = 0x7f0b004c;
	public static final int zenletia_dialog_tips = 0x7f0b004d;
	public static final int zenletia_dialog_like = 0x7f0b0049;

	public static final int browser_actions_context_menu_page = 0x7f0b001c;
	public static final int browser_actions_context_menu_row = 0x7f0b001d;
	public static final int custom_dialog = 0x7f0b0023;
	public static final int notification_action = 0x7f0b0031;
	public static final int notification_action_tombstone = 0x7f0b0032;
	public static final int notification_template_custom_big = 0x7f0b0039;
	public static final int notification_template_icon_group = 0x7f0b003a;
	public static final int notification_template_part_chronometer = 0x7f0b003e;
	public static final int notification_template_part_time = 0x7f0b003f;

	static {
		// This is the only assignment that final field may have, and it runs when the class is
		// initialized.
		zenletia_admob_nad_pyp2 = 0x7f0b0048;
	}
}
