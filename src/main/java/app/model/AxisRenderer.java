/*
 * Draws a vertical value axis on an Android Canvas: its axis line, tick labels, horizontal grid
 * lines, an optional zero line and horizontal reference lines, all placed inside the viewport's
 * contentRect. computeGridCoords turns config.entries into pixel y positions through the
 * transformer, and both drawLabels and drawGrid use that array, so labels and grid lines share the
 * same heights. Paths, clip rectangles and coordinate arrays are kept in fields and reset on each
 * use rather than allocated per draw. Each clipped drawing saves the canvas first and restores to
 * that saved count before moving on.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import java.util.List;

public class AxisRenderer extends BaseAxisRenderer {
  // 网格线路径
  private Path dashPath = new Path();
  // 缓存绘制网格线时用到的裁剪区
  protected RectF clipRect = new RectF();
  // 缓存绘制网格线时用到的float数组
  protected float[] gridPoints = new float[2];
  // 缓存绘制零点时用到的路径
  private Path zeroPath = new Path();
  // 缓存绘制零点时用到的裁剪区
  protected RectF zeroClipRect = new RectF();
  // 线条路径
  private Path linePath = new Path();
  // 缓存绘制线条时的float数组
  private float[] lineCoords = new float[2];
  // 缓存绘制线条时用到的裁剪区
  protected RectF lineClipRect = new RectF();
  // 图表配置
  protected ValueAxis config;
  // 零点画笔
  protected Paint zeroPaint;

  /**
   * 构造器
   * @param provider 图表容器提供者
   * @param config 图表配置
   * @param paintProvider 画笔提供者
   */
  public AxisRenderer(ChartSpace.Viewport provider, ValueAxis config, ChartSpace.Transformer paintProvider) {
    super(provider, paintProvider, config);
    this.config = config;
    // Paints are configured only when mView is non-null; otherwise the constructor returns with
    // zeroPaint still null.
    if (mView == null) {
      return;
    }

    labelPaint.setColor(Color.BLACK);
    labelPaint.setTextSize(ChartUtils.dpToPx(10));
    zeroPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    zeroPaint.setColor(Color.GRAY);
    zeroPaint.setStrokeWidth(1);
    zeroPaint.setStyle(Paint.Style.STROKE);
  }

  public void drawLabels(Canvas canvas) {
    // 首先判断是否需要绘制
    if (!config.enabled || !config.drawLabels) {
      return;
    }

    // 计算网格坐标值
    float[] coords = computeGridCoords();

    // 设置画笔，包括：字体样式，文字大小，文字颜色
    labelPaint.setTypeface(config.typeface);
    labelPaint.setTextSize(config.getTextSize());
    labelPaint.setColor(config.textColor);

    // 文字左、右两侧的内边距
    float padding = config.getXOffset();
    // 根据文字高度计算的垂直偏移（文字垂直居中用到）
    float halfHeight = ChartUtils.textHeight(labelPaint, "A")/2.5f;
    // 文字垂直方向的基准线偏移量
    float offset  = config.getYOffset();

    // Example: with contentRect.left 50 and padding 5, an outside label on a left axis is
    // right-aligned at x 45, so its text ends 5 px before the content edge, while an inside label
    // starts at x 55. The vertical shift is the text height of "A" divided by 2.5 plus the y
    // offset, which moves each baseline below its grid y so the text sits roughly centred on it.
    float x;
    ValueAxis.Side axisSide = config.side;
    ValueAxis.LabelPosition labelAlignment = config.labelPosition;
    if (axisSide == ValueAxis.Side.LEFT) { // 轴在左边
      if (labelAlignment == ValueAxis.LabelPosition.OUTSIDE_CHART) { // 标签在图表外
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        x = mView.contentRect.left - padding;
      } else {
        labelPaint.setTextAlign(Paint.Align.LEFT);
        x = mView.contentRect.left + padding;
      }
    } else { // 轴在右边
      if (labelAlignment == ValueAxis.LabelPosition.OUTSIDE_CHART) { // 标签在图表外
        labelPaint.setTextAlign(Paint.Align.LEFT);
        x = mView.contentRect.right + padding;
      } else {
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        x = mView.contentRect.right - padding;
      }
    }

    // 绘制文字
    drawLabelText(canvas, x, coords, halfHeight+offset);
  }

  /**
   * 绘制坐标轴线
   * @param canvas 画布
   */
  public void drawAxisLine(Canvas canvas) {
    // 首先判断是否需要绘制
    if (!config.enabled || !config.drawAxisLine) {
      return;
    }

    // 设置坐标轴线画笔
    axisLinePaint.setColor(config.axisLineColor);
    axisLinePaint.setStrokeWidth(config.axisLineWidth);

    // The line spans contentRect from top to bottom; any side other than LEFT is drawn on the
    // right edge.
    if (config.side == ValueAxis.Side.LEFT) { // 轴线在视图左边
      canvas.drawLine(mView.contentRect.left, mView.contentRect.top, mView.contentRect.left, mView.contentRect.bottom, axisLinePaint);
    } else { // 轴线在视图右边
      canvas.drawLine(mView.contentRect.right, mView.contentRect.top, mView.contentRect.right, mView.contentRect.bottom, axisLinePaint);
    }
  }

  /**
   * 具体逐个绘制网格标签文字，子类可对该方法进行重写，实现不同的绘制方式
   * @param canvas 画布
   * @param x 文字的X坐标
   * @param coords 绘制时用到的坐标（x0, y0, x1, y1, x2, y2, ...）
   * @param offsetY 垂直方向偏移量
   */
  protected void drawLabelText(Canvas canvas, float x, float[] coords, float offsetY) {
    String text;
    float y;
    for (int i = 0; i < config.entryCount; ++i) {
      text = "";
      // Indices at or beyond entries.length get an empty label instead of a formatted value.
      if (i >= 0 && i < config.entries.length) {
        text = config.getFormatter().format(config.entries[i]);
      }
      // 如果该轴上最后一个标签是否要显示
      if (!config.drawLastLabel && i >= config.entryCount - 1) {
        // When drawLastLabel is false the loop stops at index entryCount - 1, so only the last
        // label is dropped.
        break;
      }
      // Odd slots hold the y pixel of each entry; for example, i = 2 reads coords[5].
      y = coords[(i << 1) + 1] + offsetY; // i * 2 + 1 => i << 1  i * 2 === i << 1
      canvas.drawText(text, x, y, labelPaint);
    }
  }

  @Override
  public final void drawGrid(Canvas canvas) {
    if (!config.enabled) {
      return;
    }
    // 如果虚线设置为true的话
    if (config.drawGridLines) {
      // 裁剪画布
      int save = canvas.save();
      // The clip is saved here and restored by count after the loop, so the zero line below is
      // drawn under its own clip rather than this one.
      canvas.clipRect(gridClipBounds());

      // 获取网格坐标值
      float[] coords = computeGridCoords();

      gridPaint.setColor(config.gridColor);
      gridPaint.setStrokeWidth(config.gridLineWidth);
      gridPaint.setPathEffect(config.gridPathEffect);

      Path path = dashPath;
      path.reset();
      // Each pass draws one line and then resets the shared path, so every drawPath call holds a
      // single segment; i steps by 2 over the x,y pairs.
      for (int i = 0, len = coords.length; i < len; i += 2) {
        Path temp = gridLinePath(path, i, coords);
        canvas.drawPath(temp, gridPaint);
        path.reset();
      }

      canvas.restoreToCount(save);
    }
    // 如果零点线的参数设置为true
    if (config.drawZeroLine) {
      // 绘制零点线
      drawZeroLine(canvas);
    }
  }

  /**
   * 获取绘制网格线时的裁剪区
   * @return 裁剪区
   */
  public RectF gridClipBounds() {
    // The negative inset grows the clip vertically by axis.gridLineWidth, so lines on the top or
    // bottom edge are not cut off; for example, top 10, bottom 200 and width 2 give a clip from 8
    // to 202.
    clipRect.set(mView.contentRect);
    clipRect.inset(0, -axis.gridLineWidth);
    return clipRect;
  }

  /**
   * 根据传入的参数和坐标值获取网格线路径(内容区左边, y) — (内容区右边, y)
   * @param distPath 目标path
   * @param index 当前点坐标索引
   * @param coords 所有点坐标数组
   * @return 对应的网格线path
   */
  protected Path gridLinePath(Path distPath, int index, float[] coords) {
    // Only the y value at index + 1 is used; the line always runs the full content width.
    distPath.moveTo(mView.contentRect.left, coords[index + 1]);
    distPath.lineTo(mView.contentRect.right, coords[index + 1]);
    return distPath;
  }

  /**
   * 计算在内容区中分布的坐标点
   * @return 坐标点存储在float[]，依次为 [x0, y0, x1, y1, ...]
   */
  protected float[] computeGridCoords() {
    // 判断存储网格的数组长度是否跟标签数一致，如果不一致则重新初始化
    if (gridPoints.length != (config.entryCount << 1)) {
      // The array is reallocated only when entryCount changes. For example, entryCount 3 needs
      // length 6, and entries[0], [1] and [2] go into slots 1, 3 and 5, while the x slots are
      // never written here. Entries must hold at least entryCount values.
      gridPoints = new float[config.entryCount << 1];
    }
    float[] coords = gridPoints;
    for (int i = 0, len = coords.length; i < len; i += 2) {
      coords[i + 1] = config.entries[i/2];
    }
    // valuesToPixels converts in place, so the returned array is the cached gridPoints and is
    // overwritten by the next call.
    transformer.valuesToPixels(coords);
    return coords;
  }

  /**
   * 绘制零点
   * @param canvas 画布
   */
  protected void drawZeroLine(Canvas canvas) {
    // The clip grows by zeroLineWidth above and below, like the grid clip, and is restored by
    // count at the end.
    int save = canvas.save();

    zeroClipRect.set(mView.contentRect);
    zeroClipRect.inset(0, -config.zeroLineWidth);
    canvas.clipRect(zeroClipRect);

    // 获取数值0对应的像素坐标
    ChartPoint spec = transformer.pixelForValue(0, 0);

    zeroPaint.setColor(config.zeroLineColor);
    zeroPaint.setStrokeWidth(config.zeroLineWidth);

    Path zeroLinePath = zeroPath;
    zeroLinePath.reset();

    // Only the y of the pixel for value (0, 0) is used; the line spans the content width at that
    // height.
    zeroLinePath.moveTo(mView.contentRect.left, (float)spec.y);
    zeroLinePath.lineTo(mView.contentRect.right, (float)spec.y);

    canvas.drawPath(zeroLinePath, zeroPaint);

    canvas.restoreToCount(save);
  }

  @Override
  public void drawReferenceLines(Canvas canvas) {
    List<ReferenceLine> referenceLines = config.markerLines;
    // 首先判断是否需要绘制
    if (referenceLines == null || referenceLines.size() <= 0) {
      return;
    }

    float[] coords = lineCoords; // 存储线条的Y坐标，因为是横向，所以X坐标起点固定
    coords[0] = 0f; // 初始化为0
    coords[1] = 0f; // 占位

    Path path = linePath;
    path.reset(); // 不能忘记

    // 开始逐条绘制传入的参考线
    for (int i = 0; i < referenceLines.size(); ++i) {
      // Each enabled line gets its own save and clip. Both exits from the loop body, including the
      // no-label continue, restore to that count, so saves do not pile up.
      ReferenceLine line = referenceLines.get(i);
      if (!line.enabled) { // 如果这条线不显示，则不会进行绘制
        continue;
      }

      // 裁剪画布
      int save = canvas.save();
      lineClipRect.set(mView.contentRect);
      // line.lineWidth is both the clip expansion and the stroke width below.
      lineClipRect.inset(0, -line.lineWidth);
      canvas.clipRect(lineClipRect);

      // 设置画笔属性
      Paint paint = refPaint;
      // Style and path effect are set again for each line because the label code below changes
      // them on the shared refPaint.
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(line.lineColor); // 设置画笔颜色
      paint.setStrokeWidth(line.lineWidth); // 设置画笔线条宽度
      paint.setPathEffect(line.dashPathEffect); // 设置线条样式

      // 获取该条线的Y轴像素坐标
      coords[1] = line.position;
      // The x slot stays 0; only the converted y is read.
      transformer.valuesToPixels(coords);

      // 绘制线条
      path.moveTo(mView.contentRect.left, coords[1]);
      path.lineTo(mView.contentRect.right, coords[1]);
      canvas.drawPath(path, paint);
      path.reset();

      // 可以写文字
      String label = line.label;
      if (label == null || label.equals("")) {
        // 取消裁剪
        canvas.restoreToCount(save);
        continue;
      }
      // 绘制该线的标签
      paint.setStyle(line.textStyle);
      paint.setPathEffect(null);
      paint.setColor(line.textColor);
      paint.setTypeface(line.typeface);
      paint.setStrokeWidth(0.5f);
      paint.setTextSize(line.getTextSize());
      // labelWidth holds ChartUtils.textHeight of the label, and padding adds 4 dp to the line's x
      // offset.
      float labelWidth = ChartUtils.textHeight(paint, label);
      float padding = line.getXOffset() + ChartUtils.dpToPx(4f);
      float height = labelWidth + line.lineWidth + line.getYOffset(); // 参考线上方文字的文底至参考线的距离
      float halfHeight = labelWidth + line.lineWidth + line.getYOffset(); // 参考线下方文字的文顶至参考线的距离
      ReferenceLine.LabelPosition position = line.labelPosition;
      // For the two top positions labelWidth cancels out, so the baseline sits at coords[1] -
      // lineWidth - yOffset; with lineWidth 2 and yOffset 5 that is 7 px above the line. The
      // bottom positions add text height, line width and y offset, so the text top clears the
      // line. Any position other than the three named ones falls to left-bottom.
      if (position == ReferenceLine.LabelPosition.RIGHT_TOP) { // 文字在右上方
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(label, mView.contentRect.right - padding, coords[1] - height+labelWidth, paint);
      } else if (position == ReferenceLine.LabelPosition.RIGHT_BOTTOM) { // 文字在右下方
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(label, mView.contentRect.right - padding, coords[1] + halfHeight, paint);
      } else if (position == ReferenceLine.LabelPosition.LEFT_TOP) { // 文字在左上方
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, mView.contentRect.left + padding, coords[1] - height+labelWidth, paint);
      } else { // 文字在左下方
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, mView.contentRect.left + padding, coords[1]+halfHeight, paint);
      }

      // 取消裁剪
      canvas.restoreToCount(save);
    }
  }
}
