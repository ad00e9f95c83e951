package extras;

public class ModelExtras {
}
