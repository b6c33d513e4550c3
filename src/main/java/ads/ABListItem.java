/*
 * Holds one listing entry's title, description, rating, phone number, type and image color as
 * private fields, each readable through its own getter, and renders all six in one toString line.
 */
package ads;

import text.Strings;

public class ABListItem {
    private String description;
    private int imageColor;
    private String phoneNumber;
    private int rating;
    private String title;
    private int type;

    /**
     * Builds text such as ABListItem{title='…', description='…', rating=…}. The three string
     * fields go through Strings.appendParts with a quote and the next label, while the three ints
     * are appended bare.
     */
    @Override
    public String toString() {
        StringBuilder sb = Strings.newBuilder("ABListItem{title='");
        Strings.appendParts(sb, this.title, '\'', ", description='");
        Strings.appendParts(sb, this.description, '\'', ", rating=");
        sb.append(this.rating);
        sb.append(", phoneNumber='");
        Strings.appendParts(sb, this.phoneNumber, '\'', ", type=");
        sb.append(this.type);
        sb.append(", imageColor=");
        sb.append(this.imageColor);
        sb.append('}');
        return sb.toString();
    }

    public int getRating() {
        return this.rating;
    }

    public int getImageColor() {
        return this.imageColor;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getDescription() {
        return this.description;
    }

    public int getType() {
        return this.type;
    }
}
