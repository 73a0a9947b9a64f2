/*
 * Locates the four corners of a dark region in a binary image. The constructor fixes a small
 * starting square around a point, by default a 10-pixel square at the image centre, and rejects it
 * if it leaves the image. detect grows that box side by side until every border is free of dark
 * pixels. From each box corner it then sweeps diagonals inward with findDarkPoint, and
 * orderCorners nudges and orders the four hits.
 */
package app.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

/**
 * 探测二维码的四个角的坐标
 */
public final class PositionDetector {

  /** 初始扫描区域的边长 */
  private static final int INIT_SIZE = 10;

  /**
   * Pixels moved per expansion step on each side.
   */
  private static final int STEP = 1;

  private final com.google.zxing.common.BitMatrix image;
  private final int height;
  private final int width;
  private final int left;
  private final int right;
  private final int top;
  private final int bottom;

  /**
   * Creates a instance, which will attempt to visually detect the code's corners in the given
   * image. The {@link #detect()} method which actually triggers searching for the code
   * will be called later.
   *
   * @param image image to search
   * @throws NotFoundException if the initial search area is not inside the image
   */
  public PositionDetector(com.google.zxing.common.BitMatrix image) throws NotFoundException {
    this(image, INIT_SIZE, image.getWidth() / 2, image.getHeight() / 2);
  }

  public PositionDetector(com.google.zxing.common.BitMatrix image,
                                    int initSize,
                                    int x,
                                    int y) throws NotFoundException {
    this.image = image;
    this.height = image.getHeight();
    this.width = image.getWidth();
    // With initSize 10 and centre (100, 80), the square spans x 95..105 and y 75..85.
    int halfSize = initSize / 2;
    left = x - halfSize;
    right = x + halfSize;
    top = y - halfSize;
    bottom = y + halfSize;

    // The bottom and right bounds must lie strictly inside the image, because they are later read
    // as pixel positions.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Returns top-left, bottom-left, top-right and bottom-right (taken from d, b, c and a as detect
   * passes them), each moved by one pixel; the nudge directions depend on which half of the image
   * the bottom-right point lies in.
   */
  private ResultPoint[] orderCorners(ResultPoint a,
                                        ResultPoint b,
                                        ResultPoint c,
                                        ResultPoint d) {
    float aX = a.getX();
    float aY = a.getY();
    float bX = b.getX();
    float bY = b.getY();

    float cX = c.getX();
    float cY = c.getY();

    float dX = d.getX();
    float dY = d.getY();

    // 检查二维码是在图片的左侧，还是右侧。
    if (aX < width / 2.0f) {
      return new ResultPoint[] {
          new ResultPoint(dX - 1.0f, dY + 1.0f),
          new ResultPoint(bX + 1.0f, bY + 1.0f),
          new ResultPoint(cX - 1.0f, cY - 1.0f),
          new ResultPoint(aX + 1.0f, aY - 1.0f)
      };
    } else {
      return new ResultPoint[] {
          new ResultPoint(dX + 1.0f, dY + 1.0f),
          new ResultPoint(bX + 1.0f, bY - 1.0f),
          new ResultPoint(cX - 1.0f, cY + 1.0f),
          new ResultPoint(aX - 1.0f, aY - 1.0f)
      };
    }
  }


  /**
   * 检查指定区域是否有黑点
   */
  private boolean hasDarkInRange(int a, int b, int value, boolean xAxis) {
    // Checks the inclusive range a..b along the row or column at value, returning true on the
    // first dark pixel.
    if (xAxis) {
      // 检查水平轴上的黑点
      for(int i = a; i <= b; ++i) {
        if(image.get(i, value)) {
          return true;
        }
      }
    } else {
      // 检查垂直轴上的黑点
      for(int i = a; i <= b; ++i) {
        if(image.get(value, i)) {
          return true;
        }
      }
    }

    return false;
  }

  private ResultPoint findDarkPoint(float startX, float startY, float endX, float endY) {
    // Samples round(length) evenly spaced points, excluding the end point. Example: from (L, B-3)
    // to (L+3, B) the length is 4.24, so 4 samples at steps of 0.75 land on (L, B-3), (L+1, B-2),
    // (L+2, B-1) and (L+2, B-1).
    int tempLength = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
    float xstep = (endX - startX) / tempLength;
    float ystep = (endY - startY) / tempLength;

    for (int i = 0; i < tempLength; i++) {
      float tempx  = startX + xstep * i;
      float tempy = startY + ystep * i;
      int tempxi  = MathUtils.round(tempx);
      int tempyi  = MathUtils.round(tempy);
      if (image.get(tempxi,tempyi)) {
        return new ResultPoint(tempxi, tempyi);
      }
    }
    // Null means no sampled pixel was dark.
    return null;
  }

  public ResultPoint[] detect() throws NotFoundException {
    int leftTemp = left;
    int rightTemp = right;
    int topTemp = top;
    int bottomTemp = bottom;

    boolean sizeExceeded = false;
    boolean found = true;
    boolean rightEdge = false;
    boolean bottomEdge = false;
    boolean leftEdge = false;
    boolean topEdge = false;
    boolean wmin = false;
    //如果边线上还有黑点则继续扩大扫描的范围
    while (found) {
      // Each pass grows the right, bottom, left and top sides in turn. Passes repeat while any
      // side met a dark pixel, since widening one side can bring new dark pixels onto the others.
      found = false;
      //右侧扩大 直到右边线上没有黑点
      boolean rightDark = true;
      // Until a dark column has been seen on this side, white columns are skipped outward; after
      // that, growth stops at the first all-white column. The edge flags persist across passes.
      while ((rightDark || !rightEdge) && rightTemp < width) {
        rightDark = hasDarkInRange(topTemp, bottomTemp, rightTemp, false);
        if (rightDark) {
          rightTemp += STEP;
          rightEdge = true;
          found = true;
        } else if (!rightEdge) {
          rightTemp += STEP;
        }
      }

      // Running off the image on any side aborts the search with sizeExceeded.
      if (rightTemp >= width) {
        sizeExceeded = true;
        break;
      }
      // 底部侧扩大
      boolean bottomDark = true;
      while ((bottomDark || !bottomEdge) && bottomTemp < height) {
        bottomDark = hasDarkInRange(leftTemp, rightTemp, bottomTemp, true);
        if (bottomDark) {
          bottomTemp += STEP;
          bottomEdge = true;
          found = true;
        } else if (!bottomEdge) {
          bottomTemp += STEP;
        }
      }

      if (bottomTemp >= height) {
        sizeExceeded = true;
        break;
      }
      // 左侧扩大
      boolean leftDark = true;
      while ((leftDark || !leftEdge) && leftTemp >= 0) {
        leftDark = hasDarkInRange(topTemp, bottomTemp, leftTemp, false);
        if (leftDark) {
          leftTemp -= STEP;
          leftEdge = true;
          found = true;
        } else if (!leftEdge) {
          leftTemp -= STEP;
        }
      }

      if (leftTemp < 0) {
        sizeExceeded = true;
        break;
      }
      // 顶侧扩大
      boolean topDark = true;
      while ((topDark || !topEdge) && topTemp >= 0) {
        topDark = hasDarkInRange(leftTemp, rightTemp, topTemp, true);
        if (topDark) {
          topTemp -= STEP;
          found = true;
          topEdge = true;
        } else if (!topEdge) {
          topTemp -= STEP;
        }
      }

      if (topTemp < 0) {
        sizeExceeded = true;
        break;
      }
      if (found) {
        wmin = true;
      }
    }
    // The search also fails unless some pass found a dark pixel.
    if (sizeExceeded || !wmin) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint cornerA = null;
    ResultPoint cornerB = null;
    ResultPoint cornerC = null;
    ResultPoint cornerD = null;

    int lengthTemp = rightTemp - leftTemp;

    int testInt = 1;
    // Each try moves the diagonal one pixel further from the box corner, so the first hit is the
    // dark pixel nearest that corner along such diagonals. This first sweep starts at the
    // bottom-left corner.
    while (cornerA == null && testInt < lengthTemp) {
      cornerA = findDarkPoint(leftTemp, bottomTemp - testInt, leftTemp + testInt, bottomTemp);
      testInt++;
    }
    if(cornerA == null) throw NotFoundException.getNotFoundInstance();
    testInt = 1;
    // The same sweep is repeated from the top-left, top-right and bottom-right corners.
    while (cornerB == null && testInt < lengthTemp) {
      cornerB = findDarkPoint(leftTemp, topTemp + testInt,  leftTemp +  testInt, topTemp);
      testInt++;
    }
    if(cornerB == null) throw NotFoundException.getNotFoundInstance();
    testInt = 1;
    while (cornerC == null && testInt < lengthTemp) {
      cornerC = findDarkPoint(rightTemp, topTemp + testInt, rightTemp - testInt, topTemp);
      testInt++;
    }
    if(cornerC == null) throw NotFoundException.getNotFoundInstance();
    testInt = 1;
    while (cornerD == null && testInt < lengthTemp) {
      cornerD = findDarkPoint(rightTemp, bottomTemp - testInt, rightTemp - testInt, bottomTemp);
      testInt++;
    }
     if(cornerD == null) throw NotFoundException.getNotFoundInstance();

    // Passed as bottom-right, bottom-left, top-right and top-left, to match the a, b, c and d
    // parameters of orderCorners.
    return orderCorners(cornerD, cornerA, cornerC, cornerB);
  }
}
