/*
 * Supplies two fixed tutorial sequences, five primary and three secondary slides, each built from
 * resource ids for image, title, description and screen.
 */
package app.model;

import java.util.ArrayList;

public final class TutorialSlides {
    public static final TutorialSlides INSTANCE = new TutorialSlides();

    private TutorialSlides() {
    }

    public static ArrayList<TutorialSlide> getPrimarySlides() {
        // Each call builds new TutorialSlide objects; the constructor arguments are the image,
        // title, description and screen ids in that order.
        return ListFactory.arrayListOf(new TutorialSlide[]{new TutorialSlide(2131231388, 2131888041, 2131888040, 2131888146), new TutorialSlide(2131231389, 2131888043, 2131888042, 2131888147), new TutorialSlide(2131231390, 2131888045, 2131888044, 2131888148), new TutorialSlide(2131231391, 2131888047, 2131888046, 2131888149), new TutorialSlide(2131231392, 2131888049, 2131888048, 2131888150)});
    }

    public static ArrayList<TutorialSlide> getSecondarySlides() {
        return ListFactory.arrayListOf(new TutorialSlide[]{new TutorialSlide(2131231393, 2131888034, 2131888033, 2131888151), new TutorialSlide(2131231394, 2131888036, 2131888035, 2131888152), new TutorialSlide(2131231395, 2131888038, 2131888037, 2131888153)});
    }
}
