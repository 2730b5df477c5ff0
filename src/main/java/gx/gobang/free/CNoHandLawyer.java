/*
 * Tests whether a point on a 15-by-15 board, with coordinates 0..14 on each axis, has black stones
 * in any of a fixed set of shapes around it. IsNoHand ORs three families, IsThree, IsFour and
 * IsLong, and each family ORs pattern methods that probe fixed offsets from (px,py). Every probe
 * is checked against the 0..14 range before IsThereHave reads the shared stoneData array, which
 * the constructor must supply first. The point (px,py) itself is never read, and no shape requires
 * any cell to be empty or white, only black.
 */
package gx.gobang.free;

/**
 * Holds no state besides the board reference, so one instance can answer for any number of points
 * as long as the array it wraps is kept current by its owner.
 */
public class CNoHandLawyer {

    /**
     * Shared with the caller, not copied; every read in this class goes through IsThereHave.
     */
    int[][][] stoneData;//坐标（x，y）的0元素为2表示黑棋占有；1元素为-1表示空
    
    /**
     * Keeps the caller's array by reference, so moves made on it later are seen by the next check.
     * The array must span at least indices 0..14 in x and y with two slots per cell, since probes
     * reach index 14 and slot 1.
     */
    public CNoHandLawyer(int[][][] stoneDatas) {
        stoneData = stoneDatas;
    }


    /**
     * Short-circuits left to right: the three-shapes are tried first, and IsLong, which may scan
     * whole lines, runs only when no three- or four-shape matched. The result is true as soon as
     * any single pattern method matches.
     */
    public boolean IsNoHand(int px, int py) {
        return IsThree(px, py) || IsFour(px, py) || IsLong(px, py);
    }

    /**
     * Three families of shapes. Each IsThree1 variant pairs an axis line, black at distance 1 on
     * one side and 2 on the other, with a diagonal black at distance 1 on both sides; the eight
     * variants cover row or column, which side holds the far cell, and either diagonal. Each
     * IsThree2 variant needs two adjacent black cells along one axis and two black cells at
     * distances 2 and 3 along a diagonal. IsThree3_1 needs all four orthogonal neighbours black.
     */
    public boolean IsThree(int px, int py) {
        return IsThree1_1(px, py) || IsThree1_2(px, py) ||
               IsThree1_3(px, py) || IsThree1_4(px, py) ||
               IsThree1_5(px, py) || IsThree1_6(px, py) ||
               IsThree1_7(px, py) || IsThree1_8(px, py) ||
               IsThree2_1(px, py) || IsThree2_2(px, py) ||
               IsThree2_3(px, py) || IsThree2_4(px, py) ||
               IsThree3_1(px, py) || IsThree3_2(px, py) ||
               IsThree3_3(px, py) || IsThree3_4(px, py);
    }

    /**
     * Vertical arm (0,-1) and (0,+2), diagonal (-1,-1) and (+1,+1); (0,+1) is not read. At (7,7)
     * it needs (7,6), (7,9), (6,6) and (8,8). With py at 0, 13 or 14, or px at 0 or 14, some probe
     * is off the board and it never matches.
     */
    public boolean IsThree1_1(int px, int py) {
        int tx = px, ty = py - 1;
        // Each probe is bounds-checked before IsThereHave, which does not check indices itself; an
        // off-board cell counts as not black and ends the check at once.
        boolean b1 = (ty >= 0) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py - 1;
        b1 = ((ty >= 0) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py + 1;
        b1 = ((ty <= 14) && (tx <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = (ty <= 14) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Horizontal arm (-1,0) and (+2,0), anti-diagonal (-1,+1) and (+1,-1); (+1,0) is left unread.
     * At (7,7) it needs (6,7), (9,7), (6,8) and (8,6).
     */
    public boolean IsThree1_2(int px, int py) {
        int tx = px - 1, ty = py;
        boolean b1 = (tx >= 0) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py + 1;
        b1 = ((ty <= 14) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py - 1;
        b1 = ((ty >= 0) && (tx <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = (tx <= 14) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Same diagonal as IsThree1_1 with the vertical arm mirrored: (0,+1) near and (0,-2) far,
     * leaving (0,-1) unread. Requires py in 2..13 and px in 1..13.
     */
    public boolean IsThree1_3(int px, int py) {
        int tx = px - 1, ty = py - 1;
        boolean b1 = ((tx >= 0)&&(ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = (ty <= 14) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py + 1;
        b1 = ((ty <= 14) && (tx <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Horizontal arm (-2,0) and (+1,0) with the anti-diagonal (-1,+1), (+1,-1); the unread gap is
     * (-1,0). It is IsThree1_2 mirrored along the row and needs px in 2..13 and py in 1..13.
     */
    public boolean IsThree1_4(int px, int py) {
        int tx = px - 2, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py + 1;
        b1 = ((ty <= 14) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py - 1;
        b1 = ((tx <= 14) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Same horizontal arm as IsThree1_4 but with the main diagonal (-1,-1), (+1,+1). At (3,3) it
     * needs (1,3), (2,2), (4,3) and (4,4).
     */
    public boolean IsThree1_5(int px, int py) {
        int tx = px - 2, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py - 1;
        b1 = ((ty >= 0) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py + 1;
        b1 = ((tx <= 14) && (ty <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Vertical arm (0,-1) near and (0,+2) far, as in IsThree1_1, but paired with the anti-diagonal
     * (-1,+1), (+1,-1).
     */
    public boolean IsThree1_6(int px, int py) {
        int tx = px, ty = py + 2;
        boolean b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py + 1;
        b1 = ((ty <= 14) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 1;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py - 1;
        b1 = ((tx <= 14) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Vertical arm (0,+1) near and (0,-2) far with the anti-diagonal; together with IsThree1_6 it
     * covers both gap positions on the column for that diagonal.
     */
    public boolean IsThree1_7(int px, int py) {
        int tx = px, ty = py - 2;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py + 1;
        b1 = ((ty <= 14) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py - 1;
        b1 = ((tx <= 14) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Shape (+2,0), (+1,+1), (-1,0), (-1,-1).
     */
    public boolean IsThree1_8(int px, int py) {
        // Together with IsThree1_5 this covers both gap sides of the row for the main diagonal;
        // here the unread gap is (+1,0).
        int tx = px + 2, ty = py;
        boolean b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py + 1;
        b1 = ((tx <= 14) && (ty <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py - 1;
        b1 = ((tx >= 0) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Shape (-2,0), (-1,0), (-2,+2), (-3,+3). The last probe needs px >= 3 and py <= 11, so this
     * shape never matches when px is 0..2 or py is 12..14.
     */
    public boolean IsThree2_1(int px, int py) {
        int tx = px - 2, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py + 2;
        // The cell (-1,+1), between (px,py) and this diagonal pair, is not read, so it may hold
        // anything.
        b1 = ((ty <= 14) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 3;
        ty = py + 3;
        b1 = ((ty <= 14) && (tx >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Two cells down the column, (0,+1) and (0,+2), and two on the main diagonal at (+2,+2) and
     * (+3,+3), skipping (+1,+1). Needs px and py at most 11; at (7,7) it reads (7,8), (7,9), (9,9)
     * and (10,10).
     */
    public boolean IsThree2_2(int px, int py) {
        int tx = px, ty = py + 1;
        boolean b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py + 2;
        b1 = ((tx <= 14) && (ty <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 3;
        ty = py + 3;
        b1 = ((tx <= 14) && (ty <= 14)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Row arm to the right, (+1,0) and (+2,0), plus the anti-diagonal pair (+2,-2), (+3,-3),
     * skipping (+1,-1); needs px at most 11 and py at least 3.
     */
    public boolean IsThree2_3(int px, int py) {
        int tx = px + 1, ty = py;
        boolean b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py - 2;
        b1 = ((tx <= 14) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 3;
        ty = py - 3;
        b1 = ((tx <= 14) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Column arm upward, (0,-1) and (0,-2), plus (-2,-2) and (-3,-3) on the main diagonal,
     * skipping (-1,-1); needs px and py both at least 3. Each IsThree2 variant is the previous one
     * turned a quarter turn, mapping offset (x,y) to (y,-x).
     */
    public boolean IsThree2_4(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py - 2;
        b1 = ((tx >= 0) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 3;
        ty = py - 3;
        b1 = ((tx >= 0) && (ty >= 0)) ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Needs all four orthogonal neighbours black, so px and py must both be in 1..13. Diagonal
     * neighbours are not read.
     */
    public boolean IsThree3_1(int px, int py) {

        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Returns exactly what IsThree3_1 returns for the same point, as do IsThree3_3 and IsThree3_4,
     * so within IsThree they repeat the same four reads without changing the result.
     */
    public boolean IsThree3_2(int px, int py) {
        return IsThree3_1(px, py);
    }
    public boolean IsThree3_3(int px, int py) {
        return IsThree3_1(px, py);
    }
    public boolean IsThree3_4(int px, int py) {
        return IsThree3_1(px, py);
    }

    /**
     * Each IsFour variant requires black cells on the x and y axes through (px,py), each at
     * distance 1 or 2. The cells differ only in which arm cell is left out on each axis.
     */
    public boolean IsFour(int px, int py) {
        // Stops at the first variant whose six cells are all black; each variant stops at its
        // first missing cell, so a variant makes at most six IsThereHave calls.
        return IsFour1_1(px, py) || IsFour1_2(px, py) ||
               IsFour1_3(px, py) || IsFour1_4(px, py) ||
               IsFour1_5(px, py) || IsFour1_6(px, py) ||
               IsFour1_7(px, py) || IsFour1_8(px, py) ||
               IsFour2_1(px, py) || IsFour2_2(px, py) ||
               IsFour2_3(px, py) || IsFour2_4(px, py);
    }
    /**
     * (-1,0), (+1,0), (+2,0), plus (0,+1) and (0,+2) and (0,-2). Neither (-2,0) nor (0,-1) is read.
     * At (7,7) it needs x = 6, 8, 9 on row 7 and y = 5, 8, 9 on column 7.
     */
    public boolean IsFour1_1(int px, int py) {
        int tx = px, ty = py - 2;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (-1,0) and (0,+2): row -2, +1, +2 and column -2, -1, +1. At (7,7) it needs (5,7),
     * (8,7), (9,7), (7,5), (7,6) and (7,8).
     */
    public boolean IsFour1_2(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (+2,0) and (0,+1): row -2, -1, +1 and column -2, -1, +2; needs px in 2..13 and py in
     * 2..12.
     */
    public boolean IsFour1_3(int px, int py) {
        int tx = px - 1, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 1;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (+1,0) and (0,-2): row -2, -1, +2 and column -1, +1, +2; needs px in 2..12 and py in
     * 1..12.
     */
    public boolean IsFour1_4(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (+2,0) and (0,-1): row -2, -1, +1 and column -2, +1, +2.
     */
    public boolean IsFour1_5(int px, int py) {
        int tx = px, ty = py - 2;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (+1,0) and (0,+2): row -2, -1, +2 and column -2, -1, +1.
     */
    public boolean IsFour1_6(int px, int py) {
        int tx = px + 2, ty = py;
        boolean b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 1;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (-2,0) and (0,+1): row -1, +1, +2 and column -2, -1, +2.
     */
    public boolean IsFour1_7(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (-1,0) and (0,-2): row -2, +1, +2 and column -1, +1, +2.
     */
    public boolean IsFour1_8(int px, int py) {
        int tx = px, ty = py + 1;
        boolean b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 1;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (-2,0) and (0,-2): row -1, +1, +2 and column -1, +1, +2, so at (7,7) it needs (6,7),
     * (8,7), (9,7), (7,6), (7,8) and (7,9). It cannot match with px or py equal to 0, 13 or 14.
     */
    public boolean IsFour2_1(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (-2,0) and (0,+2): row -1, +1, +2 and column -2, -1, +1.
     */
    public boolean IsFour2_2(int px, int py) {
        int tx = px - 1, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 1;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Reads the same six cells as IsFour2_2 in a different order, so it returns the same result
     * for every point; the order only changes which missing cell ends the check first.
     */
    public boolean IsFour2_3(int px, int py) {
        int tx = px, ty = py + 1;
        boolean b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 1;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Omits (+2,0) and (0,-2): row -2, -1, +1 and column -1, +1, +2.
     */
    public boolean IsFour2_4(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 1;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }

    /**
     * A long shape here is six or more in a row along the x or the y axis: the stone at (px,py)
     * plus five black cells next to it. Only horizontal and vertical lines are examined.
     */
    public boolean IsLong(int px, int py) {
        // The IsFive checks test fixed six-cell windows; any point they accept is also accepted by
        // IsLongLine on the same axis, so they do not change the result and only let those cases
        // return before the scanning loop.
        return IsFive1_1(px, py) || IsFive1_2(px, py) ||
               IsFive1_3(px, py) || IsFive1_4(px, py) ||
               IsLongLine(px, py, 0, 1) || IsLongLine(px, py, 1, 0);
    }
    /**
     * Counts the black cells next to (px,py) on both sides along (dx,dy), up to the first cell
     * that is not black; five or more make six with the stone at (px,py), wherever it stands in
     * the run.
     */
    public boolean IsLongLine(int px, int py, int dx, int dy) {
        // n sums both directions. With (dx,dy) = (0,1) at (7,7) and black on (7,3)..(7,6) and
        // (7,8), n is 4 + 1 = 5 and the method returns true for a six-stone column.
        int n = 0;
        // s = -1 then s = +1 walks the two opposite directions; (dx,dy) must not be (0,0), or the
        // position would not advance and the loop would not end while (px,py) is black.
        for (int s = -1; s <= 1; s += 2) {
            int tx = px + s * dx, ty = py + s * dy;
            // The range test comes first so IsThereHave is never called off the board; a white
            // stone, an empty cell or the edge ends that direction.
            while (tx >= 0 && tx <= 14 && ty >= 0 && ty <= 14 && IsThereHave(tx, ty)) {
                n++;
                tx += s * dx;
                ty += s * dy;
            }
        }
        // Exactly five in a row through (px,py) gives n = 4 and returns false; the run must reach
        // six including (px,py).
        return n >= 5;
    }
    /**
     * Column window from (0,-2) to (0,+3), which with (px,py) is six consecutive cells; needs py
     * in 2..11.
     */
    public boolean IsFive1_1(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 3;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Row window from (-2,0) to (+3,0); needs px in 2..11.
     */
    public boolean IsFive1_2(int px, int py) {
        int tx = px - 1, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 3;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Column window from (0,-3) to (0,+2); needs py in 3..12. With IsFive1_1 it covers two of the
     * six places (px,py) can hold in a six-cell column.
     */
    public boolean IsFive1_3(int px, int py) {
        int tx = px, ty = py - 1;
        boolean b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 2;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py - 3;
        b1 = ty >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 1;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px;
        ty = py + 2;
        b1 = ty <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    /**
     * Row window from (-3,0) to (+2,0); needs px in 3..12.
     */
    public boolean IsFive1_4(int px, int py) {
        int tx = px - 1, ty = py;
        boolean b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 2;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px - 3;
        ty = py;
        b1 = tx >= 0 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 1;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        tx = px + 2;
        ty = py;
        b1 = tx <= 14 ? IsThereHave(tx, ty) : false;
        if (!b1)
            return false;
        return true;
    }
    //该点不为空且为黑棋时返回true
    public boolean IsThereHave(int x, int y) {
        // Indexes the array directly with no range check, so every caller tests 0..14 first. Slot
        // 1 is tested before slot 0, so a cell marked empty returns false whatever its slot 0
        // holds.
        if (stoneData[x][y][1] == CData.QIPAN_EMPTY)
            return false;
        if (stoneData[x][y][0] == CData.CAMP_BLACK)
            return true;
        // A non-empty cell with any other camp value counts as not black.
        return false;
    }
}
