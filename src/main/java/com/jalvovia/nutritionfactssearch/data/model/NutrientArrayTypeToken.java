/*
 * A TypeToken subclass that captures the type List of Nutrient arrays and holds the Food that
 * built it.
 */
package com.jalvovia.nutritionfactssearch.data.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NutrientArrayTypeToken extends TypeToken<List<Nutrient[]>> {
    final Food food;

    NutrientArrayTypeToken(Food food) {
        this.food = food;
    }
}
