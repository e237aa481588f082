/*
 * Holds a location as a pair of lac and cell strings, and compares and hashes by both fields so it
 * can act as a map key or set element. The no-argument constructor fills both fields with a marker
 * value, and isEmpty checks for that marker.
 */
package ru.fenrodor.bigdata.structs;

/**
 * <code>Tower</code>
 *
 * Класс, содержащий информацию о местоположении - <code>cell</code> и <code>lac</code>.
 *
 */
public class Tower {

    private String lac;
    private String cell;

    public Tower() {
        this.lac = "LOCATION_NOT_FOUND";
        this.cell = "LOCATION_NOT_FOUND";
    }

    public Tower(String lac, String cell) {
        this.lac = lac;
        this.cell = cell;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getLac() {
        return lac;
    }

    public String getCell() {
        return cell;
    }

    /**
     * Returns true only when both fields hold the marker, so a tower with one real field is not
     * empty. Both fields must be non-null, or isEmpty, equals and hashCode throw
     * NullPointerException.
     */
    public boolean isEmpty() {
        return lac.equals("LOCATION_NOT_FOUND") && cell.equals("LOCATION_NOT_FOUND");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tower tower = (Tower) o;

        return cell.equals(tower.cell) && lac.equals(tower.lac);

    }

    @Override
    public int hashCode() {
        int result = lac.hashCode();
        result = 31 * result + cell.hashCode();
        return result;
    }
}
