/*
 * Holds only constants: public static final int fields whose values lie between 0 and 62, followed
 * by public static final int arrays whose entries come from two numeric bands, one just above 16.8
 * million and one just above 2.13 billion. Nothing here reads or changes these values; other code
 * reads them by name. Where a small constant is used as a position in one of the arrays, the value
 * only means something for that array. Names that share a suffix still repeat values (indexA4 and
 * indexR4 are both 3), so a name never tells you which array a position belongs to.
 */
package app.resourceids;

/**
 * Marked final, so it cannot be subclassed. Every member is static and is reached through the
 * class name. The int fields are compile-time constants, so the compiler copies their values into
 * the classes that use them. After changing a value, those classes must be recompiled, or they
 * keep the old number. The array fields are not copied this way; callers read them when the code
 * runs.
 */
public final class ResourceIds {
  /**
   * Among the fields with no digit suffix, indexA (5) and indexB (6) have the same values as
   * indexJ and indexK. Code that tells two of these fields apart by value cannot tell these pairs
   * apart.
   */
  public static final int indexA = 5;
  /**
   * indexA0 through indexU0 rise by one from 20 to 41, except that 38 is skipped: indexR0 is 37
   * and indexS0 is 39. Using indexU0 = 41 as a position needs an array of at least 42 entries;
   * otherwise Java throws ArrayIndexOutOfBoundsException.
   */
  public static final int indexA0 = 20;
  /**
   * indexA1 and indexD1 are both 1, and indexC1 is 0. The upper-case suffix-1 fields do not form
   * one run that starts at a single letter.
   */
  public static final int indexA1 = 1;
  /**
   * indexA2 through indexO2 run from 2 to 16. indexP2 jumps to 19 and indexQ2 to 20, so 17 and 18
   * are not used. indexQ2 = 20 needs an array of at least 21 entries.
   */
  public static final int indexA2 = 2;
  /**
   * Each of the letter groups A3–C3 and E3–G3 counts 0, 1, 2, and indexJ3 is 0 again. Three
   * separate fields therefore share the value 0.
   */
  public static final int indexA3 = 0;
  /**
   * indexA4 through indexE4 run from 3 to 7. Later, indexO4 starts again at 0, which makes indexR4
   * equal 3, the same as this field.
   */
  public static final int indexA4 = 3;
  /**
   * indexA5 (12) and indexB5 (14) repeat the values of indexR5 and indexT5 from the G5–Z5 run
   * further down.
   */
  public static final int indexA5 = 12;
  /**
   * The upper-case suffix-6 fields run from 47 (here) to 52 at indexF6, skip 53 and 54, and go on
   * from 55 at indexG6 to 62 at indexN6. Any array read at indexN6 needs at least 63 entries,
   * because positions 0..62 must all be valid.
   */
  public static final int indexA6 = 47;
  public static final int indexB = 6;
  public static final int indexB0 = 21;
  public static final int indexB2 = 3;
  public static final int indexB3 = 1;
  public static final int indexB4 = 4;
  public static final int indexB5 = 14;
  public static final int indexB6 = 48;
  public static final int indexC0 = 22;
  public static final int indexC1 = 0;
  public static final int indexC2 = 4;
  public static final int indexC3 = 2;
  public static final int indexC4 = 5;
  public static final int indexC6 = 49;
  public static final int indexD0 = 23;
  public static final int indexD1 = 1;
  public static final int indexD2 = 5;
  public static final int indexD4 = 6;
  /**
   * indexD5 and indexF5 are both 0. From indexG5 on, the value rises by one per letter: G5 is 1,
   * K5 is 5, and Z5 is 20. An array read at indexZ5 must hold at least 21 entries.
   */
  public static final int indexD5 = 0;
  public static final int indexD6 = 50;
  /**
   * indexE through indexO rise from 0 to 10 in letter order. Because the run starts at 0, indexE
   * is a position the same way the suffix-0 fields are.
   */
  public static final int indexE = 0;
  public static final int indexE0 = 24;
  public static final int indexE1 = 2;
  public static final int indexE2 = 6;
  public static final int indexE3 = 0;
  public static final int indexE4 = 7;
  public static final int indexE6 = 51;
  public static final int indexF = 1;
  public static final int indexF0 = 25;
  public static final int indexF1 = 3;
  public static final int indexF2 = 7;
  public static final int indexF3 = 1;
  public static final int indexF5 = 0;
  public static final int indexF6 = 52;
  public static final int indexG = 2;
  public static final int indexG0 = 26;
  public static final int indexG1 = 4;
  public static final int indexG2 = 8;
  public static final int indexG3 = 2;
  public static final int indexG5 = 1;
  public static final int indexG6 = 55;
  public static final int indexH = 3;
  public static final int indexH0 = 27;
  public static final int indexH1 = 5;
  public static final int indexH2 = 9;
  public static final int indexH5 = 2;
  public static final int indexH6 = 56;
  public static final int indexI = 4;
  public static final int indexI0 = 28;
  public static final int indexI1 = 6;
  public static final int indexI2 = 10;
  public static final int indexI5 = 3;
  public static final int indexI6 = 57;
  public static final int indexJ = 5;
  public static final int indexJ0 = 29;
  public static final int indexJ1 = 7;
  public static final int indexJ2 = 11;
  public static final int indexJ3 = 0;
  public static final int indexJ5 = 4;
  public static final int indexJ6 = 58;
  public static final int indexK = 6;
  public static final int indexK0 = 30;
  public static final int indexK1 = 8;
  public static final int indexK2 = 12;
  public static final int indexK5 =5;
  public static final int indexK6 = 59;
  public static final int indexL = 7;
  public static final int indexL0 = 31;
  public static final int indexL1 = 9;
  public static final int indexL2 = 13;
  public static final int indexL5 = 6;
  public static final int indexL6 = 60;
  public static final int indexM = 8;
  public static final int indexM0 = 32;
  public static final int indexM1 = 10;
  public static final int indexM2 = 14;
  public static final int indexM5 = 7;
  public static final int indexM6 = 61;
  public static final int indexN = 9;
  public static final int indexN0 = 33;
  public static final int indexN1 = 11;
  public static final int indexN2 = 15;
  public static final int indexN5 = 8;
  public static final int indexN6 = 62;
  public static final int indexO = 10;
  public static final int indexO0 = 34;
  public static final int indexO1 = 12;
  public static final int indexO2 = 16;
  /**
   * indexO4 resets the suffix-4 run to 0. Counting on through the letters gives indexR4 = 3,
   * indexW4 = 8 and indexZ4 = 11.
   */
  public static final int indexO4 = 0;
  public static final int indexO5 = 9;
  public static final int indexP0 = 35;
  /**
   * indexP1 is 15 and indexQ1 is 16, while indexO1 above is 12. Positions 13 and 14 are not named
   * by any upper-case suffix-1 field.
   */
  public static final int indexP1 = 15;
  public static final int indexP2 = 19;
  public static final int indexP4 = 1;
  public static final int indexP5 = 10;
  /**
   * indexP6, indexQ6 and indexR6 are 0, 1 and 2. They sit far below the 47..62 values of the other
   * upper-case suffix-6 fields and coincide with the lowest positions.
   */
  public static final int indexP6 = 0;
  public static final int indexQ0 = 36;
  public static final int indexQ1 = 16;
  public static final int indexQ2 = 20;
  public static final int indexQ4 = 2;
  public static final int indexQ5 = 11;
  public static final int indexQ6 = 1;
  /**
   * indexR through indexZ restart at 0 and end at 8. This makes indexR, indexS and indexT equal
   * indexE, indexF and indexG.
   */
  public static final int indexR = 0;
  public static final int indexR0 = 37;
  public static final int indexR4 = 3;
  public static final int indexR5 = 12;
  public static final int indexR6 = 2;
  public static final int indexS = 1;
  public static final int indexS0 = 39;
  /**
   * indexS1, indexU1 and indexZ1 are all 0, and indexV1 is 1. Within the suffix-1 fields, 0 and 1
   * are each held by several names.
   */
  public static final int indexS1 = 0;
  public static final int indexS2 = 0;
  public static final int indexS4 = 4;
  public static final int indexS5 = 13;
  public static final int indexT = 2;
  public static final int indexT0 = 40;
  public static final int indexT2 = 1;
  public static final int indexT4 = 5;
  public static final int indexT5 = 14;
  public static final int indexU = 3;
  public static final int indexU0 = 41;
  public static final int indexU1 = 0;
  public static final int indexU2 = 2;
  public static final int indexU4 = 6;
  public static final int indexU5 = 15;
  public static final int indexV = 4;
  public static final int indexV1 = 1;
  public static final int indexV4 = 7;
  public static final int indexV5 = 16;
  public static final int indexW = 5;
  /**
   * indexW0 through indexZ0 are 0..3. These are the same values as indexLowerG0 through
   * indexLowerJ0, and far below the 20..41 run of the other upper-case suffix-0 fields.
   */
  public static final int indexW0 = 0;
  /**
   * indexW2 (1) equals indexT2, and indexX2 (2) equals indexU2. The suffix-2 letters from S to Z
   * hold the values 0..4 with repeats.
   */
  public static final int indexW2 = 1;
  public static final int indexW4 = 8;
  public static final int indexW5 = 17;
  public static final int indexX = 6;
  public static final int indexX0 = 1;
  public static final int indexX2 = 2;
  public static final int indexX4 = 9;
  public static final int indexX5 = 18;
  public static final int indexY = 7;
  public static final int indexY0 = 2;
  public static final int indexY2 = 3;
  public static final int indexY4 = 10;
  public static final int indexY5 = 19;
  public static final int indexZ = 8;
  public static final int indexZ0 = 3;
  public static final int indexZ1 = 0;
  public static final int indexZ2 = 4;
  public static final int indexZ4 = 11;
  public static final int indexZ5 = 20;
  /**
   * indexLowerA0, indexLowerB0 and indexLowerC0 (9, 10, 11) equal indexLowerP0, indexLowerQ0 and
   * indexLowerR0 below.
   */
  public static final int indexLowerA0 = 9;
  public static final int indexLowerA1 = 4;
  public static final int indexLowerA2 = 1;
  /**
   * indexLowerA3 through indexLowerD3 run from 6 to 9. indexLowerF3 through indexLowerO3 run from
   * 0 to 9, so indexLowerD3 and indexLowerO3 are both 9.
   */
  public static final int indexLowerA3 = 6;
  /**
   * indexLowerA4, indexLowerG4 and indexLowerJ4 are all 0. The run starting at indexLowerJ4 goes
   * up to indexLowerS4 = 9.
   */
  public static final int indexLowerA4 = 0;
  public static final int indexLowerA5 = 12;
  /**
   * indexLowerA6 through indexLowerZ6 run from 21 to 46 without a gap. They carry on straight into
   * indexA6 = 47. Together with indexP6..indexR6 = 0..2, the suffix-6 fields leave 3..20, 53 and
   * 54 unnamed.
   */
  public static final int indexLowerA6 = 21;
  public static final int indexLowerB0 = 10;
  public static final int indexLowerB1 = 5;
  public static final int indexLowerB2 = 2;
  public static final int indexLowerB3 = 7;
  public static final int indexLowerB5 = 13;
  public static final int indexLowerB6 = 22;
  public static final int indexLowerC0 = 11;
  public static final int indexLowerC1 = 6;
  public static final int indexLowerC3 = 8;
  public static final int indexLowerC5 = 14;
  public static final int indexLowerC6 = 23;
  public static final int indexLowerD3 = 9;
  public static final int indexLowerD5 = 15;
  public static final int indexLowerD6 = 24;
  public static final int indexLowerE5 = 16;
  public static final int indexLowerE6 = 25;
  public static final int indexLowerF1 = 0;
  public static final int indexLowerF3 = 0;
  public static final int indexLowerF5 = 17;
  public static final int indexLowerF6 = 26;
  /**
   * indexLowerG0 through indexLowerZ0 rise by one from 0 to 19. For example, indexLowerP0 is 9
   * because P is the tenth letter counted from G.
   */
  public static final int indexLowerG0 = 0;
  public static final int indexLowerG1 = 1;
  public static final int indexLowerG2 = 0;
  public static final int indexLowerG3 = 1;
  public static final int indexLowerG4 = 0;
  public static final int indexLowerG5 = 18;
  public static final int indexLowerG6 = 27;
  public static final int indexLowerH0 = 1;
  public static final int indexLowerH2 = 1;
  public static final int indexLowerH3 = 2;
  public static final int indexLowerH5 = 19;
  public static final int indexLowerH6 = 28;
  public static final int indexLowerI0 = 2;
  public static final int indexLowerI1 = 0;
  public static final int indexLowerI2 = 2;
  public static final int indexLowerI3 = 3;
  public static final int indexLowerI5 = 20;
  public static final int indexLowerI6 = 29;
  public static final int indexLowerJ0 = 3;
  public static final int indexLowerJ1 = 1;
  public static final int indexLowerJ3 = 4;
  public static final int indexLowerJ4 = 0;
  public static final int indexLowerJ5 = 21;
  public static final int indexLowerJ6 = 30;
  public static final int indexLowerK0 = 4;
  public static final int indexLowerK1 = 2;
  public static final int indexLowerK3 = 5;
  public static final int indexLowerK4 = 1;
  public static final int indexLowerK5 = 22;
  public static final int indexLowerK6 = 31;
  public static final int indexLowerL0 = 5;
  public static final int indexLowerL3 = 6;
  public static final int indexLowerL4 = 2;
  public static final int indexLowerL5 = 23;
  public static final int indexLowerL6 = 32;
  public static final int indexLowerM0 = 6;
  public static final int indexLowerM3 = 7;
  public static final int indexLowerM4 = 3;
  public static final int indexLowerM5 = 24;
  public static final int indexLowerM6 = 33;
  /**
   * indexLowerN and indexLowerO are 0 and 1. indexLowerV through indexLowerZ start again at 0 and
   * end at 4.
   */
  public static final int indexLowerN = 0;
  public static final int indexLowerN0 = 7;
  public static final int indexLowerN3 = 8;
  public static final int indexLowerN4 = 4;
  public static final int indexLowerN5 = 25;
  public static final int indexLowerN6 = 34;
  public static final int indexLowerO = 1;
  public static final int indexLowerO0 = 8;
  public static final int indexLowerO3 = 9;
  public static final int indexLowerO4 = 5;
  public static final int indexLowerO6 = 35;
  public static final int indexLowerP0 = 9;
  public static final int indexLowerP4 = 6;
  /**
   * indexLowerP5 through indexLowerZ5 are 0..10, and indexLowerA5 through indexLowerN5 are 12..25.
   * No lower-case suffix-5 field holds 11.
   */
  public static final int indexLowerP5 = 0;
  public static final int indexLowerP6 = 36;
  public static final int indexLowerQ0 = 10;
  public static final int indexLowerQ4 = 7;
  public static final int indexLowerQ5 = 1;
  public static final int indexLowerQ6 = 37;
  public static final int indexLowerR0 = 11;
  public static final int indexLowerR3 = 0;
  public static final int indexLowerR4 = 8;
  public static final int indexLowerR5 = 2;
  public static final int indexLowerR6 = 38;
  public static final int indexLowerS0 = 12;
  public static final int indexLowerS3 = 1;
  public static final int indexLowerS4 = 9;
  public static final int indexLowerS5 = 3;
  public static final int indexLowerS6 = 39;
  public static final int indexLowerT0 = 13;
  public static final int indexLowerT5 = 4;
  public static final int indexLowerT6 = 40;
  public static final int indexLowerU0 = 14;
  public static final int indexLowerU3 = 0;
  public static final int indexLowerU5 = 5;
  public static final int indexLowerU6 = 41;
  public static final int indexLowerV = 0;
  public static final int indexLowerV0 = 15;
  public static final int indexLowerV3 = 1;
  public static final int indexLowerV5 = 6;
  public static final int indexLowerV6 = 42;
  public static final int indexLowerW = 1;
  public static final int indexLowerW0 = 16;
  public static final int indexLowerW2 = 0;
  public static final int indexLowerW5 = 7;
  public static final int indexLowerW6 = 43;
  public static final int indexLowerX = 2;
  public static final int indexLowerX0 = 17;
  /**
   * indexLowerX3 and indexLowerX4 are both 0. indexLowerY3 and indexLowerY4 are both 1.
   */
  public static final int indexLowerX3 = 0;
  public static final int indexLowerX4 = 0;
  public static final int indexLowerX5 = 8;
  public static final int indexLowerX6 = 44;
  public static final int indexLowerY = 3;
  public static final int indexLowerY0 = 18;
  public static final int indexLowerY2 = 0;
  public static final int indexLowerY3 = 1;
  public static final int indexLowerY4 = 1;
  public static final int indexLowerY5 = 9;
  public static final int indexLowerY6 = 45;
  public static final int indexLowerZ = 4;
  public static final int indexLowerZ0 = 19;
  public static final int indexLowerZ1 = 0;
  public static final int indexLowerZ2 = 1;
  public static final int indexLowerZ4 = 2;
  public static final int indexLowerZ5 = 10;
  public static final int indexLowerZ6 = 46;
  /**
   * The arrays below are final only as references. Their elements can still be assigned, and
   * because the arrays are static, a change would be seen by every reader. Positions matter:
   * inserting or reordering entries moves every later entry to a new position. This array has 29
   * entries, so positions 0..28 are valid.
   */
  public static final int[] styleableLowerA = new int[] { 2130968665, 2130968672, 2130968673, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968865, 2130968888, 2130968889, 2130968926, 2130969013, 2130969020, 2130969026, 2130969027, 2130969030, 2130969043, 2130969061, 2130969182, 2130969281, 2130969355, 2130969362, 2130969363, 2130969479, 2130969482, 2130969572, 2130969582 };
  public static final int[] styleableLowerB = new int[] { 16842931 };
  public static final int[] styleableLowerC = new int[] { 16843071 };
  /**
   * This array is empty. It has length 0, so no position is valid, and reading index 0 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] styleableLowerD = new int[] {};
  /**
   * This array shares five of its six values with styleableLowerA, but at other positions. For
   * example, 2130969013 is at position 3 here and at position 13 in styleableLowerA. A position
   * that works for one array reads a different value in the other.
   */
  public static final int[] styleableLowerE = new int[] { 2130968665, 2130968672, 2130968783, 2130969013, 2130969482, 2130969582 };
  public static final int[] styleableLowerF = new int[] { 2130968946, 2130969049 };
  public static final int[] styleableLowerG = new int[] { 16842994, 2130968719, 2130968720, 2130969171, 2130969172, 2130969277, 2130969443, 2130969445 };
  /**
   * Holds the same six values in the same order as styleableH4. They are still two separate
   * objects: == between them is false, while Arrays.equals is true.
   */
  public static final int[] styleableLowerH = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static final int[] styleableLowerI = new int[] { 16842960, 16843161 };
  /**
   * 16843161 is at position 0 here and at position 1 in styleableLowerI. styleableI4 holds only
   * that value.
   */
  public static final int[] styleableLowerJ = new int[] { 16843161, 16843849, 16843850, 16843851 };
  public static final int[] styleableLowerK = new int[] { 16842964, 16843919, 16844096, 2130968926, 2130968947, 2130969161, 2130969162, 2130969473 };
  /**
   * Entries go 2130969467, 468, 470, 471 and skip 2130969469, which appears in styleableLowerP3
   * instead.
   */
  public static final int[] styleableLowerL = new int[] { 2130969467, 2130969468, 2130969470, 2130969471 };
  public static final int[] styleableLowerM = new int[] { 2130969158, 2130969159 };
  public static final int[] styleableLowerP = new int[] { 16843033, 2130969458, 2130969570, 2130969571 };
  public static final int[] styleableLowerQ = new int[] { 16843074, 2130969566, 2130969567, 2130969568 };
  public static final int[] styleableLowerR = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  /**
   * This array has 22 entries in ascending order. It ends with 2130968994, 2130969003, 2130969085,
   * 2130969164, 2130969522, 2130969550. Four of those, all except 2130969085 and 2130969164, also
   * end styleableLowerO5.
   */
  public static final int[] styleableLowerS = new int[] { 16842804, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917, 2130968918, 2130968929, 2130968970, 2130968994, 2130969003, 2130969085, 2130969164, 2130969522, 2130969550 };
  public static final int[] styleableLowerT = new int[] { 16842839, 16842926, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968635, 2130968639, 2130968640, 2130968641, 2130968642, 2130968658, 2130968695, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968722, 2130968723, 2130968738, 2130968747, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968804, 2130968805, 2130968812, 2130968837, 2130968885, 2130968886, 2130968887, 2130968893, 2130968895, 2130968920, 2130968921, 2130968923, 2130968924, 2130968925, 2130969026, 2130969041, 2130969167, 2130969168, 2130969169, 2130969170, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969331, 2130969332, 2130969333, 2130969354, 2130969356, 2130969367, 2130969369, 2130969370, 2130969371, 2130969388, 2130969389, 2130969390, 2130969391, 2130969455, 2130969456, 2130969489, 2130969533, 2130969535, 2130969536, 2130969537, 2130969539, 2130969540, 2130969541, 2130969542, 2130969545, 2130969546, 2130969629, 2130969630, 2130969631, 2130969632, 2130969665, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683 };
  public static final int[] styleableLowerU = new int[] { 2130968666, 2130968676, 2130968678, 2130969028, 2130969231, 2130969314, 2130969664 };
  public static final int[] styleableC = new int[] { 16843065, 2130969018, 2130969044, 2130969258, 2130969433, 2130969435, 2130969644, 2130969647, 2130969649 };
  /**
   * The last three entries, at positions 8..10, are the same values that make up styleableLowerF2
   * at positions 0..2.
   */
  public static final int[] styleableD = new int[] { 2130968674, 2130968926, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969021, 2130969325, 2130969327, 2130969328 };
  public static final int[] styleableP = new int[] { 2130968674, 2130968926, 2130969053, 2130969056, 2130969058, 2130969059, 2130969062, 2130969074, 2130969075, 2130969076, 2130969084, 2130969256 };
  public static final int[] styleableQ = new int[] { 16843840, 2130968674, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130969008, 2130969394, 2130969397 };
  /**
   * Has a single entry, so 0 is the only valid position.
   */
  public static final int[] styleableLowerD0 = new int[] { 2130968645 };
  /**
   * Holds 2130968828, 829, 831, 832 and 834. styleableLowerT4 holds all of 2130968828..2130968834,
   * including 830 and 833, so the same values sit at different positions in the two arrays.
   */
  public static final int[] styleableLowerE0 = new int[] { 16843071, 16843072, 2130968726, 2130968727, 2130968728, 2130968730, 2130968731, 2130968732, 2130968828, 2130968829, 2130968831, 2130968832, 2130968834 };
  public static final int[] styleableLowerF0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741, 2130968742, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968938, 2130969019, 2130969031, 2130969035, 2130969378, 2130969394, 2130969397, 2130969440, 2130969547, 2130969551 };
  public static final int[] styleableV0 = new int[] { 2130968740, 2130968759, 2130968760, 2130968761, 2130969392, 2130969446, 2130969447 };
  public static final int[] styleableLowerD1 = new int[] { 2130969045, 2130969047, 2130969048 };
  public static final int[] styleableLowerE1 = new int[] { 2130968772, 2130968775 };
  public static final int[] styleableLowerH1 = new int[] { 2130968773, 2130969223, 2130969393 };
  public static final int[] styleableLowerL1 = new int[] { 2130968787, 2130968788, 2130968835, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130969235, 2130969383, 2130969385, 2130969474, 2130969572, 2130969573, 2130969628 };
  public static final int[] styleableLowerM1 = new int[] { 2130969094, 2130969095 };
  public static final int[] styleableLowerN1 = new int[] { 16843173, 16843551, 16844359, 2130968646, 2130969081 };
  public static final int[] styleableLowerO1 = new int[] { 16843015, 2130968717, 2130968724, 2130968725 };
  /**
   * Matches styleableLowerS1 in positions 0..12. At position 13 this array holds 16843551 while
   * styleableLowerS1 holds 16843189, so every position from 13 on has to be looked up per array.
   */
  public static final int[] styleableLowerP1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968649, 2130968680, 2130968681, 2130968682, 2130968734, 2130968817, 2130968818, 2130968909, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969271, 2130969272, 2130969339, 2130969348, 2130969653, 2130969655, 2130969666 };
  /**
   * Starts with the same value as styleableLowerP1, but differs at position 1: 16842965 here,
   * 16842960 there.
   */
  public static final int[] styleableLowerQ1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968680, 2130968681, 2130968682, 2130968734, 2130968814, 2130968817, 2130968818, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969087, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969156 };
  public static final int[] styleableLowerR1 = new int[] { 2130968820, 2130969352 };
  public static final int[] styleableLowerS1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968649, 2130968680, 2130968681, 2130968682, 2130968734, 2130968817, 2130968818, 2130968884, 2130968909, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969271, 2130969272, 2130969339, 2130969348, 2130969653, 2130969655 };
  public static final int[] styleableLowerT1 = new int[] { 2130969080, 2130969472 };
  public static final int[] styleableLowerU1 = new int[] { 16842931, 2130969091, 2130969092, 2130969093, 2130969138, 2130969150, 2130969151 };
  public static final int[] styleableLowerV1 = new int[] { 2130968657, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968866, 2130968867 };
  public static final int[] styleableLowerW1 = new int[] { 2130968654, 2130968655, 2130968679, 2130968790, 2130968914, 2130969007, 2130969454, 2130969554 };
  public static final int[] styleableLowerX1 = new int[] { 2130968786, 2130968926, 2130968956, 2130969019, 2130969440, 2130969444 };
  public static final int[] styleableLowerY1 = new int[] { 2130968683, 2130968684 };
  public static final int[] styleableB1 = new int[] { 16842766, 2130968674, 2130968675, 2130968694, 2130968926, 2130968938, 2130968963, 2130968964, 2130969019, 2130969029, 2130969233, 2130969361, 2130969378, 2130969394, 2130969397, 2130969440, 2130969661 };
  /**
   * Its only entry, 2130968683, is also position 0 of styleableLowerY1. Reading position 0 gives
   * the same value from both arrays, but only styleableLowerY1 has a position 1.
   */
  public static final int[] styleableR1 = new int[] { 2130968683 };
  public static final int[] styleableT1 = new int[] { 2130969070, 2130969165 };
  public static final int[] styleableW1 = new int[] { 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001 };
  public static final int[] styleableX1 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968993, 2130969002, 2130969003, 2130969004, 2130969660 };
  public static final int[] styleableY1 = new int[] { 16843017, 16843264, 2130969005 };
  public static final int[] styleableLowerC2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  public static final int[] styleableLowerD2 = new int[] { 16843173, 16844052 };
  public static final int[] styleableLowerE2 = new int[] { 2130968648, 2130968711, 2130968836, 2130968856, 2130969323, 2130969379, 2130969380, 2130969381, 2130969668 };
  public static final int[] styleableLowerF2 = new int[] { 2130969325, 2130969327, 2130969328 };
  /**
   * Positions 1..11 here hold the same values as positions 0..10 of styleableU6. For example,
   * 16843840 is at position 11 here and at 10 there.
   */
  public static final int[] styleableLowerJ2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968858, 2130969006, 2130969271, 2130969273, 2130969653, 2130969655 };
  /**
   * The first 16 entries match styleableLowerM2. At position 16 this array holds 2130969670 while
   * styleableLowerM2 holds 2130969669, and the last four entries stay one apart.
   */
  public static final int[] styleableLowerK2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968858, 2130969006, 2130969271, 2130969273, 2130969653, 2130969655, 2130969670, 2130969671, 2130969672, 2130969673 };
  public static final int[] styleableLowerL2 = new int[] { 2130968858, 2130968909, 2130969006, 2130969078, 2130969273, 2130969339, 2130969343, 2130969344, 2130969345, 2130969346, 2130969448, 2130969653 };
  public static final int[] styleableLowerM2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968858, 2130969006, 2130969271, 2130969273, 2130969653, 2130969655, 2130969669, 2130969670, 2130969671, 2130969672 };
  public static final int[] styleableLowerN2 = new int[] { 2130969006, 2130969273, 2130969274, 2130969275, 2130969316, 2130969318, 2130969319, 2130969657, 2130969658, 2130969659 };
  public static final int[] styleableLowerO2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968680, 2130968681, 2130968682, 2130968734, 2130968817, 2130968818, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969232, 2130969237, 2130969257, 2130969261 };
  public static final int[] styleableLowerP2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968889, 2130968894, 2130969255, 2130969439 };
  public static final int[] styleableLowerQ2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] styleableLowerR2 = new int[] { 2130969042, 2130969046 };
  public static final int[] styleableLowerS2 = new int[] { 16843436, 16843437 };
  /**
   * Four consecutive values, 2130968667..2130968670, at positions 0..3.
   */
  public static final int[] styleableLowerT2 = new int[] { 2130968667, 2130968668, 2130968669, 2130968670 };
  public static final int[] styleableLowerU2 = new int[] { 2130969200, 2130969201, 2130969202, 2130969203, 2130969204 };
  public static final int[] styleableLowerV2 = new int[] { 16843296 };
  public static final int[] styleableLowerX2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675, 2130968844, 2130968926, 2130969030, 2130969032, 2130969033, 2130969034, 2130969036, 2130969037, 2130969378, 2130969394, 2130969397, 2130969475, 2130969476 };
  public static final int[] styleableR2 = new int[] { 2130968739, 2130969392, 2130969447 };
  /**
   * 2130969686 is 16513961 below Integer.MAX_VALUE (2147483647), so these literals fit in an int
   * without a suffix. Adding more than that to such a value overflows to a negative number.
   */
  public static final int[] styleableV2 = new int[] { 16843277, 2130968875, 2130968876, 2130968877, 2130968878, 2130969285, 2130969368, 2130969684, 2130969685, 2130969686 };
  public static final int[] styleableLowerE3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969054, 2130969063, 2130969064, 2130969071, 2130969072, 2130969076 };
  public static final int[] styleableLowerP3 = new int[] { 16843237, 2130968729, 2130968741, 2130968743, 2130968744, 2130968745, 2130969378, 2130969394, 2130969397, 2130969469, 2130969475, 2130969476 };
  /**
   * Has the same two values as styleableLowerT3, but as a separate array object.
   */
  public static final int[] styleableLowerQ3 = new int[] { 2130968724, 2130969662 };
  public static final int[] styleableLowerT3 = new int[] { 2130968724, 2130969662 };
  public static final int[] styleableLowerW3 = new int[] { 2130969394, 2130969397 };
  /**
   * Differs from styleableD3 only at position 0: 16843958 here and 16842804 there. Positions 1 and
   * 2 match.
   */
  public static final int[] styleableLowerZ3 = new int[] { 16843958, 16844159, 2130969164 };
  public static final int[] styleableD3 = new int[] { 16842804, 16844159, 2130969164 };
  public static final int[] styleableH3 = new int[] { 2130968774, 2130969079 };
  public static final int[] styleableI3 = new int[] { 2130969280 };
  public static final int[] styleableK3 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  public static final int[] styleableL3 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968612, 2130968632, 2130968634, 2130968647, 2130968821, 2130969036, 2130969037, 2130969315, 2130969434, 2130969634 };
  public static final int[] styleableM3 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969360, 2130969477 };
  public static final int[] styleableN3 = new int[] { 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267 };
  public static final int[] styleableO3 = new int[] { 2130968649, 2130968909, 2130969270, 2130969272, 2130969339, 2130969653 };
  public static final int[] styleableP3 = new int[] { 2130969317, 2130969320 };
  public static final int[] styleableQ3 = new int[] { 2130968652, 2130968857, 2130969087, 2130969268, 2130969271, 2130969441 };
  public static final int[] styleableR3 = new int[] { 2130968879, 2130969088 };
  public static final int[] styleableS3 = new int[] { 2130969519, 2130969520, 2130969521 };
  public static final int[] styleableT3 = new int[] { 16842964, 16842973, 16843039, 2130968926, 2130969012, 2130969053, 2130969055, 2130969057, 2130969058, 2130969059, 2130969060, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969073, 2130969076, 2130969256, 2130969394, 2130969397 };
  public static final int[] styleableU3 = new int[] { 2130968771, 2130969518 };
  public static final int[] styleableV3 = new int[] { 2130968906, 2130968907, 2130968908, 2130969163, 2130969228, 2130969236, 2130969276, 2130969283, 2130969321, 2130969635, 2130969636, 2130969637 };
  public static final int[] styleableW3 = new int[] { 16843126, 16843465, 2130969322 };
  public static final int[] styleableX3 = new int[] { 2130969466 };
  public static final int[] styleableY3 = new int[] { 16842972, 16843551, 2130969127, 2130969271, 2130969666 };
  public static final int[] styleableZ3 = new int[] { 2130969223 };
  public static final int[] styleableLowerB4 = new int[] { 2130969259, 2130969663 };
  public static final int[] styleableLowerC4 = new int[] { 2130969324, 2130969330 };
  public static final int[] styleableLowerD4 = new int[] { 16842948, 16842987, 16842993, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969089, 2130969377, 2130969453, 2130969459 };
  public static final int[] styleableLowerE4 = new int[] { 2130969050 };
  public static final int[] styleableLowerF4 = new int[] { 2130968690 };
  public static final int[] styleableLowerH4 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968776, 2130968813, 2130968880, 2130969009, 2130969038, 2130969086, 2130969364, 2130969365, 2130969386, 2130969387, 2130969478, 2130969486, 2130969667 };
  /**
   * Holds 2130968839..843 and 845..849 and skips 2130968844, which styleableLowerX2 holds. That
   * gives ten entries at positions 0..9.
   */
  public static final int[] styleableLowerI4 = new int[] { 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849 };
  public static final int[] styleableLowerT4 = new int[] { 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969394, 2130969397, 2130969475, 2130969476 };
  public static final int[] styleableLowerU4 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969010, 2130969011, 2130969082, 2130969083, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969563, 2130969564, 2130969565, 2130969569, 2130969644, 2130969645, 2130969646, 2130969648 };
  public static final int[] styleableLowerV4 = new int[] { 2130969450, 2130969451, 2130969452 };
  public static final int[] styleableLowerW4 = new int[] { 16843039, 2130968633, 2130968650, 2130968671, 2130968674, 2130968675, 2130968926, 2130969229 };
  public static final int[] styleableF4 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969355 };
  public static final int[] styleableG4 = new int[] { 16842960, 2130968819 };
  public static final int[] styleableH4 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static final int[] styleableI4 = new int[] { 16843161 };
  public static final int[] styleableJ4 = new int[] { 2130968881 };
  public static final int[] styleableK4 = new int[] { 16843044, 16843045, 16843074, 2130969442, 2130969457, 2130969487, 2130969488, 2130969490, 2130969560, 2130969561, 2130969562, 2130969643, 2130969650, 2130969651 };
  public static final int[] styleableL4 = new int[] { 2130969662 };
  public static final int[] styleableM4 = new int[] { 16842754, 16842994, 16843087 };
  /**
   * Values run from 2130969491 to 2130969513 without a gap, skip 2130969514, then go on to
   * 2130969517. That makes 26 entries, so valid positions are 0..25.
   */
  public static final int[] styleableN4 = new int[] { 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969515, 2130969516, 2130969517 };
  public static final int[] styleableLowerO5 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968994, 2130969003, 2130969522, 2130969550 };
  public static final int[] styleableC5 = new int[] { 2130969548 };
  /**
   * Holds 63 entries: three from the lower band followed by 60 from the upper band. The last valid
   * position is therefore 62.
   */
  public static final int[] styleableE5 = new int[] { 16842766, 16842906, 16843088, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968948, 2130969014, 2130969015, 2130969016, 2130969017, 2130969022, 2130969023, 2130969024, 2130969025, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969349, 2130969350, 2130969351, 2130969357, 2130969358, 2130969359, 2130969394, 2130969397, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969483, 2130969484, 2130969485 };
  public static final int[] styleableO6 = new int[] { 16842804, 2130968936, 2130968937 };
  public static final int[] styleableS6 = new int[] { 16842927, 16843072, 2130968718, 2130968784, 2130968785, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130969182, 2130969183, 2130969230, 2130969256, 2130969278, 2130969279, 2130969355, 2130969479, 2130969480, 2130969481, 2130969572, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581 };
  public static final int[] styleableT6 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674 };
  /**
   * Eleven entries: 16843552..16843560, then 16843770 and 16843840.
   */
  public static final int[] styleableU6 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
  public static final int[] styleableV6 = new int[] { 16842960, 2130968664, 2130968815, 2130968816, 2130968922, 2130969088, 2130969269, 2130969339, 2130969460, 2130969652, 2130969654 };
  public static final int[] styleableW6 = new int[] { 2130968819, 2130969373, 2130969374, 2130969375, 2130969376 };
  public static final int[] styleableX6 = new int[] { 16842752, 16842970, 2130969326, 2130969329, 2130969552 };
  public static final int[] styleableY6 = new int[] { 16842964, 2130968674, 2130968675 };
  /**
   * A single entry, so only position 0 is valid.
   */
  public static final int[] styleableZ6 = new int[] { 16842948 };
  /**
   * Three entries in ascending order, all from the lower band. Valid positions are 0..2.
   */
  public static final int[] styleableLowerA7 = new int[] { 16842960, 16842994, 16842995 };
}
