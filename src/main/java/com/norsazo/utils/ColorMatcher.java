/*
 * Matches a colour against a palette by distance in CIE Lab space, using AndroidX ColorUtils. Each
 * palette entry's stored L, a and b values are compared with the Lab value, and the distance found
 * is written back onto that entry.
 */
package com.norsazo.utils;

import androidx.core.graphics.ColorUtils;

import com.norsazo.entity.colors.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ColorMatcher {
    /**
     * The RGB channels (0 to 255 each) go to XYZ and then to Lab in the same array. The caller's
     * list is sorted in place, nearest first, so its order changes. The method returns the first
     * entry, or null for a null or empty list.
     */
    public static Color findNearestColor(int value, int value1, int value2, List<Color> colorList) {
        double[] cie_lab = new double[3];
        ColorUtils.RGBToXYZ(value, value1, value2, cie_lab);
        ColorUtils.XYZToLAB(cie_lab[0], cie_lab[1], cie_lab[2], cie_lab);
        if (colorList != null) {
            for (Color color : colorList)
                color.setColorDistance(ColorUtils.distanceEuclidean(cie_lab, new double[]{color.getCieL().floatValue(), color.getCieA().floatValue(), color.getCieB().floatValue()}));
            Collections.sort(colorList, Comparator.comparingDouble(Color::getColorDistance));
        }
        if (colorList != null && colorList.size() > 0)
            return colorList.get(0);
        return null;
    }

    /**
     * Entries within 2.0 of the Lab value go into the list stored in a, entries above 2.0 up to
     * 5.0 into the list stored in b, and farther ones are left out. Every entry still gets its
     * distance set. A null list gives two empty lists.
     */
    public static retrofit2.adapter.rxjava2.d_2 groupColorsByDistance(double[] cie_lab, List<Color> colorList) {
        retrofit2.adapter.rxjava2.d_2 resultPair = new retrofit2.adapter.rxjava2.d_2();
        List<Color> selectIdeaColorList = new ArrayList<>();
        List<Color> allIdeaColorList = new ArrayList<>();
        if (colorList != null) {
            for (Color color : colorList) {
                double distance = ColorUtils.distanceEuclidean(cie_lab, new double[]{color.getCieL().floatValue(), color.getCieA().floatValue(), color.getCieB().floatValue()});
                color.setColorDistance(distance);
                if (distance <= 2.0) {
                    selectIdeaColorList.add(color);
                } else if (distance > 2.0 && distance <= 5.0) {
                    allIdeaColorList.add(color);
                }
            }
        }
        resultPair.b = allIdeaColorList;
        resultPair.a = selectIdeaColorList;
        return resultPair;
    }
}
