/*
 * Runs every shared jobs test against game version 26.1.
 */
package braratro.data_dumper

class Mod003Test : JobsTest("26.1")
