/*
 * Two immutable lookup tables keyed by order status code: one maps to a display label and the
 * other to a progress percentage. Both are filled in static initializers for codes 1 through 7.
 * Code 1 has no StatusCodes constant and is written as a literal.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OrderStatus {
    /**
     * Wrapped with unmodifiableMap, so put on either map throws UnsupportedOperationException. A
     * code outside 1 to 7 gets null from get.
     */
    static public final Map<Integer, String> labels;
    static public final Map<Integer, Integer> percentages;

    /**
     * Interface fields are implicitly public static final, so these act as shared constants; code
     * 1 has no entry here.
     */
    public interface StatusCodes {
        Integer MATERIAL_RECEIVED = 2;
        Integer FIRST_PIECE_INSPECTION = 3;
        Integer WORK_IN_PROGRESS = 4;
        Integer QUALITY_ASSURANCE = 5;
        Integer SHIPPED = 6;
        Integer ARRIVED = 7;
    }

    static {
        Map<Integer, String> labelsMap = new HashMap<>();
        labelsMap.put(1, "Order Received");
        labelsMap.put(StatusCodes.MATERIAL_RECEIVED, "Material Received");
        labelsMap.put(StatusCodes.FIRST_PIECE_INSPECTION, "1st Piece Inspection");
        labelsMap.put(StatusCodes.WORK_IN_PROGRESS, "Work in Progress");
        labelsMap.put(StatusCodes.QUALITY_ASSURANCE, "Quality Assurance");
        labelsMap.put(StatusCodes.SHIPPED, "Shipped");
        labelsMap.put(StatusCodes.ARRIVED, "Arrived");
        labels = Collections.unmodifiableMap(labelsMap);
    }

    static {
        Map<Integer, Integer> percentMap = new HashMap<>();
        // Percentages rise with the code; for example, 4 maps to 60, 5 to 70 and 7 to 100.
        percentMap.put(1, 10);
        percentMap.put(StatusCodes.MATERIAL_RECEIVED, 20);
        percentMap.put(StatusCodes.FIRST_PIECE_INSPECTION, 40);
        percentMap.put(StatusCodes.WORK_IN_PROGRESS, 60);
        percentMap.put(StatusCodes.QUALITY_ASSURANCE, 70);
        percentMap.put(StatusCodes.SHIPPED, 90);
        percentMap.put(StatusCodes.ARRIVED, 100);
        percentages = Collections.unmodifiableMap(percentMap);
    }
}
