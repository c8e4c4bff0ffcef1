/*
 * Place categories, each tied to the drawable resource id that getIcon returns. values() and
 * ordinal() follow declaration order, so inserting or reordering constants changes both.
 */
package lime.taxi.key.lib.ngui.address;

import app.res2.DrawableIds;

public enum PlacesIcons {
    place(DrawableIds.ic_place),
    flag(DrawableIds.ic_flag),
    culture(DrawableIds.ic_culture),
    bus(DrawableIds.ic_bus),
    car(DrawableIds.ic_car),
    ferry(DrawableIds.ic_ferry),
    tram(DrawableIds.ic_tram),
    train(DrawableIds.ic_train),
    home(DrawableIds.ic_home),
    hotel(DrawableIds.ic_hotel),
    airport(DrawableIds.ic_airport),
    bank(DrawableIds.ic_bank),
    bar(DrawableIds.ic_bar),
    cafe(DrawableIds.ic_cafe),
    carwash(DrawableIds.ic_carwash),
    gasstation(DrawableIds.ic_gasstation),
    market(DrawableIds.ic_market),
    hospital(DrawableIds.ic_hospital),
    library(DrawableIds.ic_library),
    movies(DrawableIds.ic_movies),
    parking(DrawableIds.ic_parking),
    pizza(DrawableIds.ic_pizza),
    postoffice(DrawableIds.ic_postoffice),
    restaurant(DrawableIds.ic_restaurant),
    city(DrawableIds.ic_city),
    nature(DrawableIds.ic_nature),
    phone(DrawableIds.ic_phone),
    globe(DrawableIds.ic_globe),
    school(DrawableIds.ic_school),
    briefcase(DrawableIds.ic_briefcase);

    int icon;
    PlacesIcons(int icon){
       this.icon=icon;
    }

    public int getIcon() {
        return icon;
    }
}
