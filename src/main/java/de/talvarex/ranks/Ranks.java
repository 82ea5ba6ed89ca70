/*
 * Player ranks; getRank calls valueOf on stored names, so renaming a constant breaks stored
 * entries.
 */
package de.talvarex.ranks;

public enum Ranks {

	Spieler, Supporter, Admin, Owner, Moderator, YouTuber, Builder;

}
