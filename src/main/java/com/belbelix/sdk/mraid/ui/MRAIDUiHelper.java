package com.belbelix.sdk.mraid.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.belbelix.sdk.mraid.MraidActionException;
import com.belbelix.sdk.mraid.ViewUtils;
import com.belbelix.sdk.mraid.properties.MRAIDResizeProperties;

/** Helper class for handling MRAID ad UI configurations. */
public class MRAIDUiHelper {

  /**
   * Holds only static helpers and is never instantiated.
   */
  private MRAIDUiHelper() {}

  /**
   * Creates the {@link ViewGroup.MarginLayoutParams} to be used to resize an ad-view from its
   * original position to the resized one, defined by properties.
   *
   * <p>Unless offscreen placement is allowed by the resize properties, it ensures that the resized
   * view fits within the container, moving it inside the container's bounds if needed.
   *
   * @param context used to convert the resize properties to pixels
   * @param resizeProperties contains the dimensions and behavior parameters for the resized view
   * @param originalViewPositionPx the original position of the ad-view
   * @param maxViewPositionPx the position of the container-view of the ad
   * @return the layout parameters for the resized (fixed width and height) view
   * @throws MraidActionException in case the resized view does not fit within the container
   * @see MRAIDResizeProperties#getWidthDip()
   * @see MRAIDResizeProperties#getHeightDip()
   * @see MRAIDResizeProperties#getOffsetXDip()
   * @see MRAIDResizeProperties#getOffsetYDip()
   */
  @NonNull
  public static ViewGroup.MarginLayoutParams createResizedLayoutParams(@NonNull final Context context,
                                                                       @NonNull final MRAIDResizeProperties resizeProperties,
                                                                       @NonNull Rect originalViewPositionPx,
                                                                       @NonNull Rect maxViewPositionPx) throws MraidActionException {

    // The resize offsets are relative to the original view's top-left corner, so adding them gives
    // an absolute position in the same coordinate space as the container rect.
    final int offsetX = originalViewPositionPx.left + resizeProperties.getOffsetXPx(context);
    final int offsetY = originalViewPositionPx.top + resizeProperties.getOffsetYPx(context);

    final Rect newViewPosition = ViewUtils.createRect(
        offsetX, offsetY,
        resizeProperties.getWidthPx(context), resizeProperties.getHeightPx(context));

    // When offscreen placement is allowed, the position is kept unchanged, so the view may extend
    // past the container and the margins below may be negative.
    if (!resizeProperties.isAllowOffscreen()) {
      // Size is checked before clamping because clamping only moves the view; a view larger than
      // the container cannot fit at any position.
      if (newViewPosition.width() > maxViewPositionPx.width() ||
          newViewPosition.height() > maxViewPositionPx.height()) {
        throw new MraidActionException("Cannot show the ad within the max allowed size [" +
            maxViewPositionPx.width() + "x" + maxViewPositionPx.height() + "]. " +
            "Resize properties: size [" + resizeProperties.getWidthDip() + "x" + resizeProperties.getHeightDip() + "] " +
            "and offset [" + resizeProperties.getOffsetXDip() + "x" + resizeProperties.getOffsetYDip() + "]", "resize");
      }

      // Moves the view back inside the container, e.g. container left 0, right 1080, width 300,
      // requested left 900: the bound is 1080 - 300 = 780, so finalX is 780.
      final int finalX = limit(maxViewPositionPx.left, maxViewPositionPx.right - newViewPosition.width(), newViewPosition.left);
      final int finalY = limit(maxViewPositionPx.top, maxViewPositionPx.bottom - newViewPosition.height(), newViewPosition.top);
      newViewPosition.offsetTo(finalX, finalY);
    }

    final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(newViewPosition.width(), newViewPosition.height());
    // The margins are relative to the container, so the container's position is subtracted
    // from the new view position.
    layoutParams.leftMargin = newViewPosition.left - maxViewPositionPx.left;
    layoutParams.topMargin = newViewPosition.top - maxViewPositionPx.top;

    return layoutParams;
  }

  /**
   * Clamps value to [min, max]; if max is below min, min wins because it is applied last.
   */
  private static int limit(int min, int max, int value) {
    return Math.max(min, Math.min(value, max));
  }
}
