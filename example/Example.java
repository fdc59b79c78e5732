/*
 * Connects two units, at addresses 1 and 2, to the IPS on the localhost port given as the first
 * argument, and shows one unit's requests reaching the other. Unit one switches input 4 to output
 * 5 on level 63 before unit two connects, so two can learn of it only by asking. One then switches
 * and protects output 3 on level 40 while two listens. The sleeps give the reader threads time to
 * apply the answers before the prints.
 */
import com.melnenix.nksystem.api.NKStatusChangeEvent;
import com.melnenix.nksystem.api.NKStatusChangeListener;
import com.melnenix.nksystem.api.NKSystemConfig;
import com.melnenix.nksystem.api.NKSystemProviderImpl;
import com.melnenix.nksystem.api.NKSystemStatus;

/**
 * Two systems on the IPS at localhost:PORT. Run: java -cp target/classes example/Example.java PORT
 */
public class Example {
	public static void main(String[] args) throws Exception {
		NKSystemStatus one = connect(1, args[0]);
		one.switchRequest(5, 4, 1L << 63, (byte) 0);
		Thread.sleep(300);
		NKSystemStatus two = connect(2, args[0]);
		two.addStatusChangeListener(new NKStatusChangeListener() {
			public void nkStatusChanged(NKStatusChangeEvent e) {
				System.out.println("two is told of a change from unit " + e.getSrcAddress());
			}
		});
		two.setCurrentOutput(5);
		// Asks about output 5, the current output set just above, on level 63. Once the answer is
		// applied, the print below reads input 4.
		two.multiStatusRequest(1L << 63);
		one.switchRequest(3, 7, 1L << 40, (byte) 0);
		one.protectRequest(3, 1L << 40, (byte) 1);
		Thread.sleep(300);
		System.out.println("two: output 5 level 63 has input " + two.getStatus(5, 63));
		System.out.println("protected by me: one " + one.isProtectedByMe(3, 1L << 40) + ", two " + two.isProtectedByMe(3, 1L << 40));
		System.exit(0);
	}

	private static NKSystemStatus connect(int addr, String port) {
		NKSystemConfig config = new NKSystemConfig();
		config.setName("unit " + addr);
		config.setAddr(addr);
		config.setIpsAddr("localhost");
		config.setIpsPort(Integer.parseInt(port));
		return new NKSystemProviderImpl().getNKSystem(config).getStatus();
	}
}
