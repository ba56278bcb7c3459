package co.calvotro.clover.ModelClasses;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The place lists of the date place picker, kept between visits: one instance for the general
 * places from the places search and one for custom places. The flags remember which list holds
 * the chosen place, where to scroll back to, and whether the general list must be fetched again.
 */
public class DODPlace {
    /**
     * Static, so both lists and their flags outlast any one picker screen until cleared.
     */
    private static DODPlace placeInstance;
    private static DODPlace customPlaceInstance;

    public boolean isChoosingPlace = false;
    public boolean isNeedsToRefresh = true;
    public int lastScrollPosition = 0;

    private final List<DatesPlace> places = new ArrayList<>();

    private DODPlace() {
    }

    /**
     * Synchronized so two threads asking at once cannot each create an instance and split the
     * places between them.
     */
    public static synchronized DODPlace getPlaceInstance() {
        if (placeInstance == null) {
            placeInstance = new DODPlace();
        }
        return placeInstance;
    }

    public static synchronized DODPlace getCustomPlaceInstance() {
        if (customPlaceInstance == null) {
            customPlaceInstance = new DODPlace();
        }
        return customPlaceInstance;
    }

    /**
     * Returns the live list, not a copy: changes made by the caller show up in this instance.
     */
    public List<DatesPlace> getPlaces() {
        return places;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size - 1.
     */
    public DatesPlace getPlace(int position) {
        return places.get(position);
    }

    /**
     * Adds the places of a search reply. Entries marked isCustom 1 are custom places the server
     * keeps for the user: they go to the custom list, remembered as coming from the server.
     */
    public void addPlaces(JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Entries that are not objects are skipped, so one bad entry does not stop the rest.
            if (object == null) {
                continue;
            }
            DatesPlace place = new DatesPlace(object);
            // On the custom instance itself this test fails. Its server custom places then stay in
            // its own list without the fromApi mark, and clearCustomPlaceFromApi keeps them.
            if (place.getIsCustom() == 1 && this != getCustomPlaceInstance()) {
                place.fromApi = true;
                getCustomPlaceInstance().places.add(place);
            } else {
                places.add(place);
            }
        }
    }

    /**
     * Sorts by "name", "rating", "price" or "distance"; "DESC" reverses the order. Any other type
     * leaves the list as it is.
     */
    public void sortPlace(String sortType, String sortDirection) {
        Comparator<DatesPlace> comparator;
        if ("name".equals(sortType)) {
            comparator = new Comparator<DatesPlace>() {
                @Override
                public int compare(DatesPlace a, DatesPlace b) {
                    // Case is folded with Locale.ROOT, so the order does not change with the
                    // device language.
                    return a.getName().toLowerCase(Locale.ROOT).compareTo(b.getName().toLowerCase(Locale.ROOT));
                }
            };
        } else if ("rating".equals(sortType)) {
            comparator = new Comparator<DatesPlace>() {
                @Override
                public int compare(DatesPlace a, DatesPlace b) {
                    // Unknown values are -1, so unknown places sort before every real one when
                    // ascending and after them with DESC. The same holds for price and distance.
                    return Double.compare(a.getRating(), b.getRating());
                }
            };
        } else if ("price".equals(sortType)) {
            comparator = new Comparator<DatesPlace>() {
                @Override
                public int compare(DatesPlace a, DatesPlace b) {
                    return Double.compare(a.getPrice(), b.getPrice());
                }
            };
        } else if ("distance".equals(sortType)) {
            comparator = new Comparator<DatesPlace>() {
                @Override
                public int compare(DatesPlace a, DatesPlace b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            };
        } else {
            return;
        }
        // Case-insensitive; anything but "DESC", null included, sorts ascending.
        if ("DESC".equalsIgnoreCase(sortDirection)) {
            comparator = Collections.reverseOrder(comparator);
        }
        // Collections.sort is stable, so places with equal keys keep their previous order.
        Collections.sort(places, comparator);
    }

    /**
     * Moves the selected place (if any) to the middle of the list, so it shows among the other
     * results instead of at an edge.
     */
    public void shiftSelectedPlaceToMiddle() {
        // Only the first selected place moves; any later one marked selected stays where it is.
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).isSelected() == 1) {
                // The place is removed before the middle is taken. With 5 places the size is then
                // 4, and the place goes back in at index 2 of 5.
                DatesPlace selected = places.remove(i);
                places.add(places.size() / 2, selected);
                return;
            }
        }
    }

    /**
     * Clears the mark in this list only; the other instance keeps its selection.
     */
    public void clearSelectedPlaces() {
        for (DatesPlace place : places) {
            place.setSelected(0);
        }
    }

    public List<DatesPlace> getSearchedPlaces(String query) {
        return search(query);
    }

    public List<DatesPlace> getSearchedCustomPlaces(String query) {
        return search(query);
    }

    /**
     * Places whose name or address contains the query, ignoring case. A blank query matches all.
     */
    private List<DatesPlace> search(String query) {
        List<DatesPlace> result = new ArrayList<>();
        // Trimmed, so a query of only spaces counts as blank.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (DatesPlace place : places) {
            if (needle.isEmpty()
                    || place.getName().toLowerCase(Locale.ROOT).contains(needle)
                    || place.getAddress().toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(place);
            }
        }
        return result;
    }

    /**
     * Forgets the chosen list and scroll position, and marks the list for a fresh fetch.
     */
    public void resetFlags() {
        isChoosingPlace = false;
        isNeedsToRefresh = true;
        lastScrollPosition = 0;
    }

    public void clearAll() {
        places.clear();
    }

    /**
     * Drops the custom places that came with a server reply; ones the user added stay.
     */
    public void clearCustomPlaceFromApi() {
        // Walks backwards so each removal does not shift the indexes still to be checked.
        for (int i = places.size() - 1; i >= 0; i--) {
            if (places.get(i).fromApi) {
                places.remove(i);
            }
        }
    }
}
