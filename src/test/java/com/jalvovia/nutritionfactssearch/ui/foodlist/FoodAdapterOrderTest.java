/*
 * Checks that FoodAdapter keeps its lists sorted when setFoods is called again with a food it
 * already holds. The history adapter uses ChangeTimeComparator and the favorites adapter uses
 * NameComparator.
 */
package com.jalvovia.nutritionfactssearch.ui.foodlist;

import static org.junit.Assert.assertEquals;

import com.jalvovia.nutritionfactssearch.data.model.Food;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodAdapterOrderTest {

    /**
     * Collects getName() for each held item, from position 0 up to adapter.a(), giving the names
     * in display order.
     */
    private static List<String> order(FoodAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.a(); i++) {
            names.add(adapter.sortedFoods.a(i).getName());
        }
        return names;
    }

    @Test
    public void listsKeepTheirOrderAfterAnUpdateMovesAFood() {
        FoodAdapter history = new FoodAdapter(new ChangeTimeComparator(null), null);
        history.setFoods(List.of(new Food("1", "apple", "0900", null, 0, 100),
                new Food("2", "bread", "1800", null, 0, 300), new Food("3", "cheese", "0100", null, 0, 200)));
        // The names follow the last Food argument from largest to smallest: bread 300, cheese 200,
        // apple 100.
        assertEquals(List.of("bread", "cheese", "apple"), order(history));
        // Passing only apple, now with 400, moves apple to the top while bread and cheese stay in
        // the list. So this call does not drop foods that are missing from the new list.
        history.setFoods(List.of(new Food("1", "apple", "0900", null, 0, 400)));
        assertEquals(List.of("apple", "bread", "cheese"), order(history));

        FoodAdapter favorites = new FoodAdapter(new NameComparator(null), null);
        favorites.setFoods(List.of(new Food("2", "bread", "1800", null, 1, 1),
                new Food("1", "apple", "0900", null, 1, 1)));
        // The food with id 2 is replaced in place by its new name, almond. Almond sorts before
        // apple, and bread is gone from the list.
        favorites.setFoods(List.of(new Food("2", "almond", "1200", null, 1, 1)));
        assertEquals(List.of("almond", "apple"), order(favorites));
    }
}
