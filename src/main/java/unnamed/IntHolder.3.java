package unnamed;

public class IntHolder
{
    public int value;
}
