/*
 * Holds fixed integer tables of attribute resource ids plus named positions into them, all static
 * final, with no methods and no changing state. A lookup pairs an array with one of its Index
 * constants: the array gives the id list and the constant picks one slot, so
 * attrArray1[attrArray1Index13] yields 2130968719. Arrays share some ids, and the same id can sit
 * at different slots in different arrays. The class is abstract and has only static members, so it
 * serves as a namespace read statically.
 */
package resources;

// Sets of attribute resource ids for styled views, and positions of single attributes within those sets.
public abstract class AttrIds {

	/**
	 * Every constant names an array and a zero-based slot, and its value always equals the number
	 * after Index; attrArray5Index2 = 2 selects attrArray5[2], which is 2130968653.
	 */
	public static final int attrArray5Index2 = 2;
	public static final int attrArray13Index1 = 1;
	public static final int attrArray22Index4 = 4;
	public static final int attrArray5Index3 = 3;
	/**
	 * Picks slot 86 of the 127-entry attrArray13, whose value is 2130968767; the constants for
	 * attrArray13 cover only slots 0, 1, 86 and 116 to 126.
	 */
	public static final int attrArray13Index86 = 86;
	public static final int attrArray22Index5 = 5;
	/**
	 * Constants for different arrays are interleaved rather than grouped, so search by the
	 * attrArrayN prefix to find every slot defined for one array.
	 */
	public static final int attrArray31Index0 = 0;
	public static final int attrArray5Index4 = 4;
	public static final int attrArray13Index116 = 116;
	public static final int attrArray22Index6 = 6;
	/**
	 * attrArray31 has a constant for slot 0 and for each slot from 2 to 29, its last, but none for
	 * slot 1.
	 */
	public static final int attrArray31Index2 = 2;
	public static final int attrArray5Index5 = 5;
	public static final int attrArray13Index117 = 117;
	public static final int attrArray22Index7 = 7;
	public static final int attrArray31Index3 = 3;
	public static final int attrArray13Index118 = 118;
	/**
	 * With its neighbours these give attrArray22 a constant for each of its 23 slots, 0 through
	 * 22, so inserting an id into that array shifts all of them.
	 */
	public static final int attrArray22Index8 = 8;
	public static final int attrArray31Index4 = 4;
	public static final int attrArray13Index119 = 119;
	public static final int attrArray22Index9 = 9;
	public static final int attrArray31Index5 = 5;
	public static final int attrArray7Index0 = 0;
	public static final int attrArray13Index120 = 120;
	public static final int attrArray22Index10 = 10;
	public static final int attrArray31Index6 = 6;
	public static final int attrArray7Index1 = 1;
	public static final int attrArray13Index121 = 121;
	public static final int attrArray22Index11 = 11;
	public static final int attrArray31Index7 = 7;
	public static final int attrArray7Index2 = 2;
	public static final int attrArray13Index122 = 122;
	public static final int attrArray22Index12 = 12;
	public static final int attrArray31Index8 = 8;
	public static final int attrArray7Index3 = 3;
	public static final int attrArray13Index123 = 123;
	public static final int attrArray22Index13 = 13;
	public static final int attrArray31Index9 = 9;
	public static final int attrArray7Index4 = 4;
	public static final int attrArray13Index124 = 124;
	public static final int attrArray22Index14 = 14;
	public static final int attrArray31Index10 = 10;
	public static final int attrArray7Index5 = 5;
	public static final int attrArray13Index125 = 125;
	public static final int attrArray22Index15 = 15;
	public static final int attrArray31Index11 = 11;
	public static final int attrArray7Index6 = 6;
	/**
	 * Slot 126 is the last of attrArray13's entries, 2130968864, and the largest index held by any
	 * constant here; adding ids before it means renumbering.
	 */
	public static final int attrArray13Index126 = 126;
	public static final int attrArray22Index16 = 16;
	public static final int attrArray31Index12 = 12;
	public static final int attrArray7Index7 = 7;
	public static final int attrArray22Index17 = 17;
	public static final int attrArray31Index13 = 13;
	public static final int attrArray14Index0 = 0;
	public static final int attrArray22Index18 = 18;
	public static final int attrArray31Index14 = 14;
	public static final int attrArray22Index19 = 19;
	public static final int attrArray31Index15 = 15;
	public static final int attrArray9Index1 = 1;
	public static final int attrArray15Index0 = 0;
	public static final int attrArray22Index20 = 20;
	public static final int attrArray31Index16 = 16;
	public static final int attrArray9Index2 = 2;
	public static final int attrArray15Index1 = 1;
	public static final int attrArray22Index21 = 21;
	public static final int attrArray31Index17 = 17;
	public static final int attrArray9Index3 = 3;
	public static final int attrArray15Index2 = 2;
	public static final int attrArray22Index22 = 22;
	public static final int attrArray31Index18 = 18;
	public static final int attrArray15Index3 = 3;
	public static final int attrArray31Index19 = 19;
	public static final int attrArray10Index0 = 0;
	public static final int attrArray23Index1 = 1;
	public static final int attrArray31Index20 = 20;
	public static final int attrArray10Index1 = 1;
	public static final int attrArray16Index0 = 0;
	public static final int attrArray23Index5 = 5;
	public static final int attrArray31Index21 = 21;
	public static final int attrArray10Index2 = 2;
	public static final int attrArray16Index1 = 1;
	public static final int attrArray23Index7 = 7;
	public static final int attrArray31Index22 = 22;
	public static final int attrArray10Index3 = 3;
	public static final int attrArray16Index2 = 2;
	public static final int attrArray23Index8 = 8;
	public static final int attrArray31Index23 = 23;
	public static final int attrArray16Index3 = 3;
	public static final int attrArray31Index24 = 24;
	public static final int attrArray11Index0 = 0;
	public static final int attrArray24Index0 = 0;
	public static final int attrArray31Index25 = 25;
	public static final int attrArray11Index1 = 1;
	public static final int attrArray24Index2 = 2;
	public static final int attrArray31Index26 = 26;
	/**
	 * attrArray1 has 29 entries; its constants cover 18 of them, from slot 0 up to slot 28, the
	 * last.
	 */
	public static final int attrArray1Index0 = 0;
	public static final int attrArray11Index2 = 2;
	public static final int attrArray18Index0 = 0;
	public static final int attrArray31Index27 = 27;
	public static final int attrArray1Index1 = 1;
	public static final int attrArray11Index3 = 3;
	public static final int attrArray18Index1 = 1;
	public static final int attrArray31Index28 = 28;
	public static final int attrArray1Index2 = 2;
	public static final int attrArray11Index4 = 4;
	public static final int attrArray18Index2 = 2;
	public static final int attrArray26Index0 = 0;
	public static final int attrArray31Index29 = 29;
	public static final int attrArray1Index3 = 3;
	public static final int attrArray11Index5 = 5;
	public static final int attrArray18Index3 = 3;
	public static final int attrArray26Index1 = 1;
	public static final int attrArray1Index7 = 7;
	public static final int attrArray11Index6 = 6;
	public static final int attrArray18Index4 = 4;
	public static final int attrArray32Index0 = 0;
	public static final int attrArray1Index9 = 9;
	public static final int attrArray18Index5 = 5;
	public static final int attrArray32Index4 = 4;
	public static final int attrArray1Index10 = 10;
	/**
	 * attrArray12Index numbering starts at 1 and skips 16 and 17, so of attrArray12's 22 entries,
	 * slots 0, 16, 17, 20 and 21 have no constant.
	 */
	public static final int attrArray12Index1 = 1;
	public static final int attrArray18Index6 = 6;
	public static final int attrArray28Index0 = 0;
	public static final int attrArray1Index12 = 12;
	public static final int attrArray12Index2 = 2;
	public static final int attrArray18Index7 = 7;
	public static final int attrArray28Index1 = 1;
	public static final int attrArray33Index0 = 0;
	public static final int attrArray1Index13 = 13;
	public static final int attrArray12Index3 = 3;
	public static final int attrArray18Index8 = 8;
	public static final int attrArray28Index2 = 2;
	public static final int attrArray33Index1 = 1;
	public static final int attrArray1Index14 = 14;
	public static final int attrArray12Index4 = 4;
	public static final int attrArray28Index3 = 3;
	public static final int attrArray33Index2 = 2;
	public static final int attrArray1Index15 = 15;
	public static final int attrArray12Index5 = 5;
	public static final int attrArray28Index4 = 4;
	public static final int attrArray1Index17 = 17;
	public static final int attrArray12Index6 = 6;
	public static final int attrArray20Index0 = 0;
	public static final int attrArray34Index0 = 0;
	public static final int attrArray1Index20 = 20;
	public static final int attrArray12Index7 = 7;
	public static final int attrArray20Index1 = 1;
	public static final int attrArray34Index1 = 1;
	public static final int attrArray1Index22 = 22;
	public static final int attrArray12Index8 = 8;
	/**
	 * attrArray30 constants cover slots 0 to 5 and 10 to 15 of its 16 entries; slots 6 to 9 have
	 * none.
	 */
	public static final int attrArray30Index0 = 0;
	public static final int attrArray34Index2 = 2;
	public static final int attrArray1Index25 = 25;
	public static final int attrArray12Index9 = 9;
	public static final int attrArray21Index0 = 0;
	public static final int attrArray30Index1 = 1;
	public static final int attrArray1Index26 = 26;
	public static final int attrArray12Index10 = 10;
	public static final int attrArray21Index1 = 1;
	public static final int attrArray30Index2 = 2;
	public static final int attrArray1Index27 = 27;
	public static final int attrArray12Index11 = 11;
	public static final int attrArray21Index2 = 2;
	public static final int attrArray30Index3 = 3;
	public static final int attrArray1Index28 = 28;
	public static final int attrArray12Index12 = 12;
	public static final int attrArray21Index3 = 3;
	public static final int attrArray30Index4 = 4;
	public static final int attrArray12Index13 = 13;
	public static final int attrArray21Index4 = 4;
	public static final int attrArray30Index5 = 5;
	public static final int attrArray2Index0 = 0;
	public static final int attrArray12Index14 = 14;
	public static final int attrArray21Index5 = 5;
	public static final int attrArray30Index10 = 10;
	public static final int attrArray12Index15 = 15;
	public static final int attrArray30Index11 = 11;
	public static final int attrArray3Index0 = 0;
	public static final int attrArray12Index18 = 18;
	public static final int attrArray22Index0 = 0;
	public static final int attrArray30Index12 = 12;
	public static final int attrArray12Index19 = 19;
	public static final int attrArray22Index1 = 1;
	public static final int attrArray30Index13 = 13;
	public static final int attrArray22Index2 = 2;
	public static final int attrArray30Index14 = 14;
	/**
	 * No attrArray5Index1 exists; only slots 0 and 2 to 5 of attrArray5 are named.
	 */
	public static final int attrArray5Index0 = 0;
	public static final int attrArray13Index0 = 0;
	public static final int attrArray22Index3 = 3;
	public static final int attrArray30Index15 = 15;

	/**
	 * 29 ids in ascending numeric order, like every other non-empty array here; keep that order
	 * when editing, since the Index constants record positions and an insertion shifts every later
	 * slot.
	 */
	public static final int[] attrArray1 = new int[] {
		2130968627, 2130968628, 2130968629, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673,
		2130968674, 2130968676, 2130968681, 2130968682, 2130968701, 2130968719, 2130968720, 2130968721,
		2130968722, 2130968723, 2130968728, 2130968731, 2130968751, 2130968759, 2130968771, 2130968774,
		2130968775, 2130968803, 2130968806, 2130968834, 2130968843
	};

	/**
	 * Its one id is also the first entry of attrArray19, which has no Index constants of its own.
	 */
	public static final int[] attrArray2 = new int[] {
		16842931
	};

	public static final int[] attrArray3 = new int[] {
		16843071
	};

	/**
	 * Empty, so it has no valid index and no Index constant refers to it; attrArray8 below is the
	 * same.
	 */
	public static final int[] attrArray4 = new int[] {

	};

	/**
	 * Shares 2130968627, 2130968628, 2130968719, 2130968806 and 2130968843 with attrArray1 but at
	 * other slots: 2130968719 is attrArray5[3] yet attrArray1[13], so an Index constant only works
	 * with its own array.
	 */
	public static final int[] attrArray5 = new int[] {
		2130968627, 2130968628, 2130968653, 2130968719, 2130968806, 2130968843
	};

	/**
	 * Two ids with no Index constant pointing into them.
	 */
	public static final int[] attrArray6 = new int[] {
		2130968703, 2130968729
	};

	/**
	 * All eight slots have constants, attrArray7Index0 to attrArray7Index7; slot 0 is 16842994,
	 * which attrArray34 also holds at slot 1.
	 */
	public static final int[] attrArray7 = new int[] {
		16842994, 2130968641, 2130968642, 2130968740, 2130968741, 2130968756, 2130968793, 2130968794
	};

	public static final int[] attrArray8 = new int[] {

	};

	/**
	 * Four ids; its constants start at slot 1, so 16843033 in slot 0 has no name.
	 */
	public static final int[] attrArray9 = new int[] {
		16843033, 2130968799, 2130968832, 2130968833
	};

	/**
	 * Its slot 0, 16843074, also appears in attrArray29 at slot 2.
	 */
	public static final int[] attrArray10 = new int[] {
		16843074, 2130968829, 2130968830, 2130968831
	};

	/**
	 * Its first id, 16842804, also opens attrArray12, but only attrArray11 has an Index0 constant
	 * for it.
	 */
	public static final int[] attrArray11 = new int[] {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};

	/**
	 * 2130968706, 2130968715, 2130968812 and 2130968823 also end attrArray30, where they sit at
	 * slots 12 to 15 instead of 16, 17, 20 and 21.
	 */
	public static final int[] attrArray12 = new int[] {
		16842804, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968686, 2130968687,
		2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130968702, 2130968704,
		2130968706, 2130968715, 2130968733, 2130968735, 2130968812, 2130968823
	};

	/**
	 * Slot 0 is 16842839 and slot 1 is 16842926, the same id that opens attrArray23; slot 116 is
	 * 2130968853.
	 */
	public static final int[] attrArray13 = new int[] {
		16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
		2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
		2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
		2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
		2130968607, 2130968608, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968621,
		2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968643, 2130968644,
		2130968650, 2130968651, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662,
		2130968663, 2130968664, 2130968665, 2130968666, 2130968675, 2130968678, 2130968679, 2130968680,
		2130968683, 2130968685, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968721,
		2130968727, 2130968736, 2130968737, 2130968738, 2130968739, 2130968742, 2130968743, 2130968744,
		2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968767, 2130968768,
		2130968769, 2130968770, 2130968772, 2130968779, 2130968780, 2130968781, 2130968782, 2130968785,
		2130968786, 2130968787, 2130968788, 2130968796, 2130968797, 2130968810, 2130968813, 2130968814,
		2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822,
		2130968844, 2130968845, 2130968846, 2130968847, 2130968853, 2130968855, 2130968856, 2130968857,
		2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864
	};

	public static final int[] attrArray14 = new int[] {
		2130968616
	};

	/**
	 * Like attrArray16 below, four ids with a constant for each slot.
	 */
	public static final int[] attrArray15 = new int[] {
		16843016, 2130968647, 2130968648, 2130968649
	};

	public static final int[] attrArray16 = new int[] {
		16843015, 2130968639, 2130968645, 2130968646
	};

	/**
	 * Eight ids, none addressed by an Index constant.
	 */
	public static final int[] attrArray17 = new int[] {
		2130968619, 2130968620, 2130968632, 2130968656, 2130968690, 2130968717, 2130968795, 2130968825
	};

	/**
	 * Nine ids, each slot 0 to 8 named by an attrArray18 constant.
	 */
	public static final int[] attrArray18 = new int[] {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968682, 2130968684, 2130968754, 2130968791
	};

	/**
	 * No Index constant points into these four ids.
	 */
	public static final int[] attrArray19 = new int[] {
		16842931, 16842996, 16842997, 16843137
	};

	public static final int[] attrArray20 = new int[] {
		16843436, 16843437
	};

	/**
	 * Six ids, all named by constants; five of them, all but 16843232, also occur in attrArray22.
	 */
	public static final int[] attrArray21 = new int[] {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	/**
	 * 23 ids; slot 13 holds 2130968589 and slot 22, the last, holds 2130968848.
	 */
	public static final int[] attrArray22 = new int[] {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968618, 2130968668,
		2130968724, 2130968725, 2130968761, 2130968790, 2130968848
	};

	/**
	 * Nine ids with constants at slots 1, 5, 7 and 8 only; slot 8 is 2130968801.
	 */
	public static final int[] attrArray23 = new int[] {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968773, 2130968801
	};

	/**
	 * Three ids, named at slots 0 and 2; slot 1, 16843465, has no constant.
	 */
	public static final int[] attrArray24 = new int[] {
		16843126, 16843465, 2130968762
	};

	/**
	 * A single id with no Index constant.
	 */
	public static final int[] attrArray25 = new int[] {
		2130968800
	};

	/**
	 * Both of its two ids are named by constants.
	 */
	public static final int[] attrArray26 = new int[] {
		2130968763, 2130968766
	};

	/**
	 * 17 ids, and no Index constant refers to any of them.
	 */
	public static final int[] attrArray27 = new int[] {
		16842970, 16843039, 16843296, 16843364, 2130968652, 2130968667, 2130968677, 2130968718,
		2130968726, 2130968734, 2130968776, 2130968777, 2130968783, 2130968784, 2130968802, 2130968807,
		2130968854
	};

	/**
	 * Five ids, each named by an attrArray28 constant; slot 4 is 2130968771, also held in
	 * attrArray1 and attrArray31.
	 */
	public static final int[] attrArray28 = new int[] {
		16842930, 16843126, 16843131, 16843362, 2130968771
	};

	/**
	 * 14 ids with no Index constants.
	 */
	public static final int[] attrArray29 = new int[] {
		16843044, 16843045, 16843074, 2130968792, 2130968798, 2130968808, 2130968809, 2130968811,
		2130968826, 2130968827, 2130968828, 2130968849, 2130968850, 2130968851
	};

	public static final int[] attrArray30 = new int[] {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130968706, 2130968715, 2130968812, 2130968823
	};

	/**
	 * 30 ids; slots 5 to 10 repeat attrArray1's slots 3 to 8, 2130968669 through 2130968674.
	 */
	public static final int[] attrArray31 = new int[] {
		16842927, 16843072, 2130968640, 2130968654, 2130968655, 2130968669, 2130968670, 2130968671,
		2130968672, 2130968673, 2130968674, 2130968751, 2130968752, 2130968753, 2130968755, 2130968757,
		2130968758, 2130968771, 2130968803, 2130968804, 2130968805, 2130968834, 2130968835, 2130968836,
		2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842
	};

	/**
	 * Five ids, named only at slots 0 and 4.
	 */
	public static final int[] attrArray32 = new int[] {
		16842752, 16842970, 2130968764, 2130968765, 2130968824
	};

	/**
	 * Three ids, each slot named by an attrArray33 constant.
	 */
	public static final int[] attrArray33 = new int[] {
		16842964, 2130968630, 2130968631
	};

	/**
	 * Three ids, each slot named; slot 0, 16842960, is also in attrArray21 and attrArray22.
	 */
	public static final int[] attrArray34 = new int[] {
		16842960, 16842994, 16842995
	};
}
