/*
 * Finds the four border lines of a dark region in a binary image by moving scan lines outward from
 * the image centre. detect calls scanForEdge five times in a fixed order: up for the top, left and
 * right bounded by that top, then down and up again within the left and right results. scanForEdge
 * steps a row or column outward and calls findEdgeRange on each line. It stops when a line no
 * longer holds a dark run.
 */
package app.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

/**
 * 找到二维码的四周边线
 */
@Deprecated
public final class BoundingBoxDetector {

  private static final int MAX_SKIP = 32;

  private final com.google.zxing.common.BitMatrix image;

  public BoundingBoxDetector(com.google.zxing.common.BitMatrix image) {
    this.image = image;
  }

  /**
   * 从中点向两边扫描，找到在一条连续线上的开始和结束点的坐标，
   * 允许黑点之间有最大为 stepSize 的白色间隔。
   */
  private int[] findEdgeRange(int from, int stepSize, int initialPos, int limit,
      boolean xAxis) {
    // Scanning starts at the middle of [initialPos, limit). Example: a dark run over 40..60 with
    // centre 50, and no other dark pixel within stepSize, gives [40, 60]. A white centre with no
    // dark pixel within stepSize on either side leaves begin at centre+1 and end at centre-1, so
    // null is returned.
    int center = (initialPos + limit) / 2;
    // 向小边扫描
    int begin = center;
    while (begin >= initialPos) {
      if (xAxis ? image.get(begin, from) : image.get(from, begin)) {
        begin--;  // 黑点
      } else {
        // 当前点不是黑点，继续向小边扫描，找到下一个黑点
        int next = begin - 1;
        while (next >= initialPos && (xAxis ? !image.get(next, from) : !image.get(from, next))) {
          next--;
        }
        // A white gap wider than stepSize, or one that runs off the range, ends the run; shorter
        // gaps are jumped over.
        if (next < initialPos || begin - next > stepSize) {
          // 超出范围了，或者超出容差范围了
          break;
        }
        // 跳到下一个黑点的位置
        begin = next;
      }
    }
    begin++;  // 回到最后一个黑点

    // 向大边扫描
    int end = center;
    while (end < limit) {
      if (xAxis ? image.get(end, from) : image.get(from, end)) {
        // 当前点是黑点
        end++;
      } else {
        // 进一步判断，是否在容差范围内
        int next = end + 1;
        while (next < limit && (xAxis ? !image.get(next, from) : !image.get(from, next))) {
          next++;
        }
        if (next >= limit || next - end > stepSize) {
          // 超出范围了，或者超出容差范围了
          break;
        }
        // 跳到下一个黑点的位置
        end = next;
      }
    }
    end--;  // 回到最后一个黑点

    return end > begin ? new int[] { begin, end } : null;
  }

  
  private ResultPoint scanForEdge(int levelStart,
                                   int levelMod,
                                   int downLeftStart,
                                   int downLeftLimit,
                                   int upRightStart,
                                   int upRightMod,
                                   int upRightLimit,
                                   int limit,
                                   int skip) throws NotFoundException {
    // levelStart: 起点的 x 坐标
    // levelMod: x 方向的步长
    // downLeftStart, downLeftLimit: x 方向的扫描范围
    // upRightStart: 起点的 y 坐标
    // upRightMod: y 方向的步长
    // upRightLimit, limit: y 方向的扫描范围
    // skip: 允许的最大白色间隔

    int[] lastRange = null;

    int level = levelStart;
    int upright = upRightStart;

    while (upright < limit && upright >= upRightLimit
        && level < downLeftLimit && level >= downLeftStart) {
      // With levelMod 0, each step scans a whole row at y = upright and moves vertically;
      // otherwise it scans a column at x = level and moves horizontally.
      int[] range = levelMod == 0 ?
          findEdgeRange(upright, skip, downLeftStart, downLeftLimit, true) : // levelMod == 0:水平扫描
          findEdgeRange(level, skip, upRightLimit, limit, false); // 垂直扫描
      // A null range means the previous line was the last one crossing the region, so the point is
      // taken from lastRange; a null on the very first line means nothing was found.
      if (range == null) {
        // 扫描到了边角
        if (lastRange == null) {
          throw NotFoundException.getNotFoundInstance();
        }
        if (levelMod == 0) {
          int lastY = upright - upRightMod;
          // Which end is picked depends on the run's position relative to the starting x: a run
          // that straddles it yields its left end when moving down and its right end when moving
          // up.
          if (lastRange[0] < levelStart) {
            if (lastRange[1] > levelStart) {
              return new ResultPoint(lastRange[upRightMod > 0 ? 0 : 1], lastY);
            }
            return new ResultPoint(lastRange[0], lastY);
          }
          return new ResultPoint(lastRange[1], lastY);
        }
        int lastX = level - levelMod;
        if (lastRange[0] < upRightStart) {
          if (lastRange[1] > upRightStart) {
            return new ResultPoint(lastX, lastRange[levelMod < 0 ? 0 : 1]);
          }
          return new ResultPoint(lastX, lastRange[0]);
        }
        return new ResultPoint(lastX, lastRange[1]);
      }

      upright += upRightMod;
      level += levelMod;
      lastRange = range;
    }

    // Reaching the scan bounds without passing the edge also counts as not found.
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * 探测二维码的四条边线，返回边线上的四个点
   */
  public ResultPoint[] detect() throws NotFoundException {
    int height = image.getHeight();
    int width = image.getWidth();

    int halfHeight = height / 2;
    int halfWidth = width / 2;

    // The step between scan lines grows with image size: a 1000-pixel-high image steps 3 rows, and
    // any height under 512 steps 1.
    int deltaY = Math.max(1, height / 256);
    int deltaX = Math.max(1, width / 256);

    // 向上扫描，找到上边线
    int top = (int) scanForEdge(halfWidth, 0, 0, width,
            halfHeight, -deltaY, 0, height, halfWidth / 2).getY() - 1;

    // 向左扫描，找到左边线
    ResultPoint pointA = scanForEdge(halfWidth, -deltaX,
            0, width, halfHeight, 0, top, height, halfHeight / 2);

    int left = (int) pointA.getX() - 1;

    // 向右扫描，找到右边线
    ResultPoint pointB = scanForEdge(halfWidth, deltaX,
            left, width, halfHeight, 0, top, height, halfHeight / 2);

    int right = (int) pointB.getX() + 1;

    // 向下扫描，找到下边线
    ResultPoint pointC = scanForEdge(halfWidth, 0, left, right,
            halfHeight, deltaY, top, height, halfWidth / 2);

    // 在已找到的范围内再次向上扫描
    ResultPoint pointD = scanForEdge(halfWidth, 0, left, right,
            halfHeight, -deltaY, top, (int) pointC.getY() + 1, halfWidth / 4);

    // The points are returned in the order top, left, right, bottom.
    return new ResultPoint[] { pointD, pointA, pointB, pointC };
  }

}
