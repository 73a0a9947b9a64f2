/*
 * Static numeric helpers: Euclidean distance, array sum and rounding.
 */
package app.detect;

/**
 * 工具类
 * 
 */
public final class MathUtils {

  private MathUtils() {
  }

  /**
   * 计算两点间的距离
   */
  public static float distance(float aX, float aY, float bX, float bY) {
    float xDiff = aX - bX;
    float yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * 计算两点间的距离
   */
  public static float distance(int aX, int aY, int bX, int bY) {
    int xDiff = aX - bX;
    int yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * 返回数组的和
   */
  public static int sum(int[] values) {
    // An empty array sums to 0.
    int sum = 0;
    for (int value : values) {
      sum += value;
    }
    return sum;
  }
  
  /**
   * 四舍五入取整
   */
  public static int round(float value) {
    // Rounds half away from zero, since the cast truncates toward zero: 2.5 gives 3, -2.5 gives
    // -3, and -2.4 gives -2.
    return (int)(value + ((value < 0.0f) ? (float) -0.5 : (float) 0.5));
  }

}
