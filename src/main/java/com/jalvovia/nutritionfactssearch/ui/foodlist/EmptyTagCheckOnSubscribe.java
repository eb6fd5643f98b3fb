/*
 * Scans a list of foods and hands one Boolean to the subscriber's a method. It is true as soon as
 * a food has an empty nutrient list, and false otherwise, which includes an empty food list.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import c.e_2;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

class EmptyTagCheckOnSubscribe implements e_2<Boolean> {
    final FoodSearchFragment owner;
    final List<Food> foods;

    EmptyTagCheckOnSubscribe(FoodSearchFragment owner, List<Food> foods) {
        this.owner = owner;
        this.foods = foods;
    }

    @Override
    public void call(c.s<? super Boolean> subscriber) {
        boolean hasEmptyTags = false;
        for(Food r : foods){
            if(r.getNutrients().isEmpty()){
                hasEmptyTags = true;
                break;
            }
        }
        subscriber.a(hasEmptyTags);
    }
}
