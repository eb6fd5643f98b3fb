/*
 * Has no methods; ScrollingFragment keeps the attached context as host only when it implements
 * this.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

public interface ResultsHost {

}
