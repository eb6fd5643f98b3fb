package com.jalvovia.nutritionfactssearch.ui.foodlist;

import c.e_2;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import java.util.List;

/**
 * Emits true if any food has no nutrients, and false for an empty list; it emits a single value
 * and does not complete.
 */
class EmptyTagCheckOnSubscribe implements e_2<Boolean> {
    final FoodSearchFragment owner;
    final List foods;

    EmptyTagCheckOnSubscribe(FoodSearchFragment owner, List foods) {
        this.owner = owner;
        this.foods = foods;
    }

    @Override
    public void call(c.s<? super Boolean> subscriber) {
        boolean hasEmptyTags = false;
        // An unchecked cast; every element must be a Food or a ClassCastException is thrown.
        for(Food r : (List<Food>)foods){
            if(r.getNutrients().isEmpty()){
                hasEmptyTags = true;
                break;
            }
        }
        subscriber.a(hasEmptyTags);
    }
}
